/*
 * Delayed-click handler that asks the user center to show its update dialog on every click.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的版本更新监听器
 *
 */
class UserCenterUpdateClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterUpdateClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “版本更新”点击监听器
     *
     * @param view “版本更新”按钮对应的view
     */
    @Override
    public void delay(Object view) {
        // The click view is not read, so the dialog is shown the same way whichever view triggered
        // it.
        activity.showUpdateDialog();
    }
}
