/*
 * Dialog button handler that starts downloading the package from GlobalConfig.latest_apk_url and
 * then closes the dialog.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

import com.caltafen.android.constant.GlobalConfig;

/**
 * 下载最新apk并关闭对话框的点击监听器
 */
class BaseQuDownloadApkClickListener implements DialogInterface.OnClickListener{
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     */
    BaseQuDownloadApkClickListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 下载最新apk并关闭对话框
     *
     * @param dialog 对话框
     * @param which 被点击的按钮
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The address is read from GlobalConfig at click time, so a value changed after this
        // listener was built is still picked up. The download starts before the dialog closes.
        activity.downLoadApk(GlobalConfig.latest_apk_url);
        dialog.dismiss();
    }
}
