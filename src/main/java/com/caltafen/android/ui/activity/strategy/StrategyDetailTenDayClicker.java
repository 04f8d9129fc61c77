/*
 * Delayed click handler that opens StrategyTenDayTimesActivity for the current strategy, passing
 * its id under "ENTER_ID".
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Bundle;
import android.text.TextUtils;

import com.caltafen.android.manager.iDelayClicker;

class StrategyDetailTenDayClicker implements iDelayClicker {
    final StrategyDetailActivity activity;

    StrategyDetailTenDayClicker(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void delay(Object object) {
        // Requires a non-empty strategyId and a total count other than 0. totalTimesView's text
        // must parse as an integer, or Integer.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(this.activity.strategyId) && Integer.valueOf(this.activity.totalTimesView.getText().toString()).intValue() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("ENTER_ID", this.activity.strategyId);
            this.activity.activitySwitchWithBundle(StrategyTenDayTimesActivity.class, bundle);
        }
    }
}
