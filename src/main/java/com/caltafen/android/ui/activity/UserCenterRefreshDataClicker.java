/*
 * Delayed-click handler that asks the user center to show its share dialog through
 * showShareDialog, whatever view triggered the click.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的"分享给朋友们"点击监听器
 *
 */
class UserCenterRefreshDataClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     */
    UserCenterRefreshDataClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * "分享给朋友们"点击监听器
     *
     * @param view “分享给朋友们”按钮对应的view
     */
    @Override
    public void delay(Object view) {
        // Each click calls showShareDialog again; repeated clicks are not guarded here.
        activity.showShareDialog();
    }
}
