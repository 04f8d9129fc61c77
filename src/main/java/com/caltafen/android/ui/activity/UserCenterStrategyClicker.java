/*
 * Delayed-click handler that opens the collected strategies screen only when the network is
 * connected and FlowBus.isLoginAndRefresh returns true. With no network, it shows a toast asking
 * the user to check the connection.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.bus.FlowBus;
import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.strategy.StrategyCollectedActivity;
import com.caltafen.library.utils.NetWorkUtils;

/**
 * 用户中心界面的“策略收藏”点击监听器
 *
 *
 */
class UserCenterStrategyClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterStrategyClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “策略收藏”点击监听器
     *
     * @param view “策略收藏”控件
     */
    @Override
    public void delay(Object view) {
        // mContext is cast to BaseQuActivity, so it must hold an activity of that type or the cast
        // throws.
        if (NetWorkUtils.isNetWorkConnected((BaseQuActivity)activity.mContext)){
            // If this returns false while the network is up, the user stays on this screen with no
            // message from this code.
            if(FlowBus.isLoginAndRefresh((BaseQuActivity)activity.mContext)){
                activity.activitySwitch(StrategyCollectedActivity.class);
            }
        }
        else{
            activity.showToast("请检查您的网络");
        }

    }
}
