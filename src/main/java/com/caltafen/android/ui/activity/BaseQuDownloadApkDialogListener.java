/*
 * Dialog button handler that starts a download from GlobalConfig.latest_apk_url without dismissing
 * the dialog itself.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

import com.caltafen.android.constant.GlobalConfig;

/**
 * 下载最新apk的点击监听器
 */
class BaseQuDownloadApkDialogListener implements DialogInterface.OnClickListener{
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     */
    BaseQuDownloadApkDialogListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 下载最新apk
     *
     * @param dialog 对话框
     * @param which 被点击的按钮
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The address is read at click time, not when the listener is created, so later changes to
        // GlobalConfig apply.
        activity.downLoadApk(GlobalConfig.latest_apk_url);
    }
}
