/*
 * Delayed-click handler that opens the feedback screen from the user center.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的"问题反馈"点击监听器
 *
 */
class UserCenterFeedbackClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterFeedbackClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “问题反馈”点击监听器
     *
     * @param view “问题反馈”控件
     */
    @Override
    public void delay(Object view) {
        // On the feedback screen, the title bar's left button finishes FeedbackActivity.
        activity.activitySwitch(FeedbackActivity.class);
    }
}
