/*
 * Delayed-click handler that logs the user out only when isMobileBound is true. For a user without
 * a bound number, the same button does nothing.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的点击监听器，已绑定手机时退出登录
 *
 */
class UserCenterRefreshClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterRefreshClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * 已绑定手机时执行退出登录
     *
     * @param view 按钮对应的view
     */
    @Override
    public void delay(Object view) {
        // This is the mirror of the login clickers, which act only while isMobileBound is false.
        if(activity.isMobileBound) {
            activity.performLogout();
        }
    }
}
