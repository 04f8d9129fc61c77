/*
 * When a dialog is cancelled, stops any animation on the activity's progressSpinner so the spinner
 * does not keep animating after its dialog goes away.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

/**
 * 对话框取消时清除动画
 */
class BaseQuCancelAnimListener implements DialogInterface.OnCancelListener {

    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     */
    BaseQuCancelAnimListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 清除动画
     *
     * @param dialog 对话框
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // A null spinner is skipped rather than dereferenced.
        if(activity.progressSpinner!=null){
            activity.progressSpinner.clearAnimation();
        }
    }
}
