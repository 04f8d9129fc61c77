/*
 * Delayed-click handler that closes the user center's share dialog.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的"dismiss"点击监听器
 *
 */
class UserCenterDismissClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterDismissClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * "dismiss"点击监听器
     *
     * @param view "dismiss"控件
     */
    @Override
    public void delay(Object view) {
        // shareDialog must already exist when this runs; nothing here checks it for null.
        activity.shareDialog.dismiss();
    }
}
