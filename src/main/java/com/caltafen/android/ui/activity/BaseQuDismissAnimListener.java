/*
 * When a dialog is dismissed, stops any animation on the activity's progressSpinner so it stops
 * spinning once its dialog closes.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

/**
 * 对话框关闭时清除动画
 */
class BaseQuDismissAnimListener implements DialogInterface.OnDismissListener{
    private final  BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity父类
     */
    BaseQuDismissAnimListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 清除动画
     *
     * @param dialog 对话框
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android also dismisses a cancelled dialog, so this can run after the cancel listener. A
        // second clear has no further effect.
        if(activity.progressSpinner!=null){
            activity.progressSpinner.clearAnimation();
        }
    }
}
