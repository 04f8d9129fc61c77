/*
 * Toggles the favorite state of the strategy in StrategyDetailActivity, but only when the device
 * is online and FlowBus.isLoginAndRefresh returns true. A tap while offline only shows a network
 * toast.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.bus.FlowBus;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.utils.NetWorkUtils;

class StrategyDetailCollectClicker implements iDelayClicker {
    final StrategyDetailActivity activity;
    StrategyDetailCollectClicker(StrategyDetailActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( NetWorkUtils.isNetWorkConnected ( (BaseQuActivity) activity.mContext ) ) {
            if ( FlowBus.isLoginAndRefresh ( (BaseQuActivity) activity.mContext ) ) {
                // activity.favorite picks the direction: a strategy that is already a favorite has
                // its collection cancelled, otherwise it is collected.
                if ( activity.favorite ) { activity.cancelCollect (); }
                else { activity.collectStrategy (); }
            }
        }
        else { activity.showToast ( "请检查您的网络" ); }
    }
}
