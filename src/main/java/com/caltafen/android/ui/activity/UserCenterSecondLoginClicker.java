/*
 * Delayed-click handler for a text view that starts re-login only while no mobile number is bound.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的登录点击监听器
 *
 */
class UserCenterSecondLoginClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterSecondLoginClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * textView点击监听器（登录）
     *
     * @param view textView对应的view
     */
    @Override
    public void delay(Object view) {
        // This is the same check as in UserCenterLoginRequiredClicker: when isMobileBound is true
        // the click does nothing.
        if(!activity.isMobileBound) {
            activity.reloginWithResult();
        }
    }
}
