/*
 * Delayed-click handler that opens the system settings screen from the user center.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的"系统设置"点击监听器
 *
 */
class UserCenterSysSetClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterSysSetClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * “系统设置”点击监听器
     *
     * @param view “系统设置”控件
     */
    @Override
    public void delay(Object view) {
        // On that screen, SysSetTitleListener's left button finishes SysSetActivity.
        activity.activitySwitch(SysSetActivity.class);
    }
}
