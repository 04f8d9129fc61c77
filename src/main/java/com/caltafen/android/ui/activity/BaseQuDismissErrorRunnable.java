/*
 * Task that wraps the activity's dismissErrorDialog call, so the dismissal can be handed to
 * anything that runs Runnables.
 */
package com.caltafen.android.ui.activity;

/**
 * 关闭错误对话框的任务
 */
class BaseQuDismissErrorRunnable implements Runnable{

    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     */
    BaseQuDismissErrorRunnable(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 关闭错误对话框
     */
    @Override
    public void run() {
        activity.dismissErrorDialog();
    }
}
