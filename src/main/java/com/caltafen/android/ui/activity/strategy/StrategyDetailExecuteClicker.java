/*
 * Opens ExecuteStrategyActivity for the strategy shown in StrategyDetailActivity, passing
 * activity.detailBean as a Serializable under the "execute_strategy" key.
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Bundle;

import com.caltafen.android.manager.iDelayClicker;

class StrategyDetailExecuteClicker implements iDelayClicker {
    final StrategyDetailActivity activity;
    StrategyDetailExecuteClicker(StrategyDetailActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        Bundle bundle = new Bundle ();
        bundle.putSerializable ( "execute_strategy", activity.detailBean );
        activity.activitySwitchWithBundle ( ExecuteStrategyActivity.class, bundle );
    }
}
