/*
 * Delayed-click handler that closes the share dialog, then shares the activity's title and
 * content, a fixed page address and the given bitmap through ShareUtils with scene argument 0.
 */
package com.caltafen.android.ui.activity;

import android.graphics.Bitmap;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.library.utils.ShareUtils;

/**
 * 用户中心界面的“微信好友”点击监听器
 *
 */
class UserCenterShareSessionClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;
    // 图片
    private final Bitmap bitmap;

    /**
     * 构造函数
     * @param activity 用户中心界面类对象
     * @param bitmap 图片
     */
    UserCenterShareSessionClicker(UserCenterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    /**
     * “微信好友”点击监听器
     *
     * @param view “微信好友”控件
     */
    @Override
    public void delay(Object view) {
        // Here the dialog closes before sharing starts, whereas the timeline clicker shares first
        // and dismisses afterwards.
        activity.shareDialog.dismiss();
        // Scene argument 0 is the only difference from the timeline clicker, which passes 1.
        ShareUtils.wechatShare(activity.wxApi, 0, activity.getShareTitle(), activity.getShareContent(), "www.quchaogu.com", bitmap);
    }
}
