package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框的监听器
 */
class BaseQuDismissClickListener implements DialogInterface.OnClickListener {

    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     * @param activity 自定义Activity
     */
    BaseQuDismissClickListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 关闭对话框
     * @param dialog 对话框
     * @param which 被点击的按钮
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the clicked dialog. The held activity is never used.
        dialog.dismiss();
    }
}
