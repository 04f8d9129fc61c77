/*
 * Delayed-click handler that opens the about screen from the user center. The view passed in is
 * not read, so every click leads to the same screen.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的“关于”点击监听器
 *
 */
class UserCenterAboutClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterAboutClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “关于”点击监听器
     *
     * @param view “关于”按钮对应的view
     */
    @Override
    public void delay(Object view) {
        activity.activitySwitch(AboutUsActivity.class);
    }
}
