/*
 * Delayed-click handler that opens the realtime push screen from the user center.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的"实时推送"点击监听器
 *
 */
class UserCenterRealtimePushClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterRealtimePushClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “实时推送”点击监听器
     *
     * @param view “实时推送”控件
     */
    @Override
    public void delay(Object view) {
        // The view argument is not read, so any view wired to this clicker opens the same screen.
        activity.activitySwitch(RealtimePushActivity.class);
    }
}
