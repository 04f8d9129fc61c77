/*
 * Delayed-click handler that places a call to the number in activity.originalUserText, read at
 * click time.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.caltafen.android.manager.iDelayClicker;

/**
 * 用户中心界面的拨号点击监听器
 *
 */
class UserCenterCallClicker implements iDelayClicker {

    // 用户中心界面类对象
    private final UserCenterActivity activity;

    /**
     * 构造函数
     * @param activity 用户中心界面类
     */
    UserCenterCallClicker(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * call点击监听器(拨号)
     *
     * @param view call按钮对应的view
     */
    @Override
    public void delay(Object view) {
        // Unlike the dialog call listener, this does not strip hyphens or any other characters.
        // The text goes into the tel: URI as it stands.
        Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.originalUserText));
        activity.startActivity(intentCall);
    }
}
