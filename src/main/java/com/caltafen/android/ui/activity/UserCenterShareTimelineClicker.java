/*
 * Delayed-click handler that shares the activity's title and content, a fixed page address and the
 * given bitmap through ShareUtils with scene argument 1, then closes the share dialog.
 */
package com.caltafen.android.ui.activity;

import android.graphics.Bitmap;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.library.utils.ShareUtils;

/**
 * 用户中心界面的”朋友圈“点击监听器
 *
 */
class UserCenterShareTimelineClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;
    // 图片
    private final Bitmap bitmap;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     * @param bitmap 图片
     */
    UserCenterShareTimelineClicker(UserCenterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * “朋友圈”点击监听器
     *
     * @param view “朋友圈”控件
     */
    @Override
    public void delay(Object view) {
        // Sharing starts before the dialog closes, the reverse of the session clicker. Scene 1 is
        // what sets this apart from that clicker's 0.
        ShareUtils.wechatShare(activity.wxApi, 1, activity.getShareTitle(), activity.getShareContent(), "www.quchaogu.com", bitmap);
        activity.shareDialog.dismiss();
    }
}
