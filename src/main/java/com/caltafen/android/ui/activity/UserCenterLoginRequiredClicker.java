/*
 * Delayed-click handler that starts re-login only while no mobile number is bound. When
 * isMobileBound is true, a click does nothing.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的登录点击监听器
 *
 */
class UserCenterLoginRequiredClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterLoginRequiredClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击监听器（登录）
     *
     * @param view 登录按钮对应的view
     */
    @Override
    public void delay(Object view) {
        // UserCenterRefreshClicker checks the opposite condition, so this one flag decides which
        // of the two clickers reacts.
        if(!activity.isMobileBound) {
            activity.reloginWithResult();
        }
    }
}
