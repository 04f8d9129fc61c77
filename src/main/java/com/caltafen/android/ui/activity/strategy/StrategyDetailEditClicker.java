/*
 * Lets the user rename a strategy from StrategyDetailActivity. This is allowed only when the
 * device is online, FlowBus.isLoginAndRefresh passes and the strategy is already a favorite.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.bus.FlowBus;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.library.utils.NetWorkUtils;

class StrategyDetailEditClicker implements iDelayClicker {
    final StrategyDetailActivity activity;
    StrategyDetailEditClicker(StrategyDetailActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( NetWorkUtils.isNetWorkConnected ( (BaseQuActivity) activity.mContext ) ) {
            if ( FlowBus.isLoginAndRefresh ( (BaseQuActivity) activity.mContext ) ) {
                // A strategy that is not a favorite gets a message saying it must be collected
                // before it can be modified, and nothing is opened.
                if ( !activity.favorite ) {
                    activity.showSuccMsg ( "您还未收藏该策略，不能修改" );
                }
                else {
                    activity.showModifyName ();
                }
            }
        }
        else {
            activity.showToast ( "请检查您的网络" );
        }
    }
}
