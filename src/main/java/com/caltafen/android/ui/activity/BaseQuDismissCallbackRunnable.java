/*
 * Task that closes the activity's success dialog and then runs an optional callback. successDialog
 * is read when the task runs, not when it is built.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.iCallBack;

/**
 * 关闭成功对话框并执行回调的任务
 */
class BaseQuDismissCallbackRunnable implements Runnable{
    // 所属界面
    private final BaseQuActivity activity;
    // 关闭后的回调，可为空
    private final iCallBack callback;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     * @param callback 关闭后的回调
     */
    BaseQuDismissCallbackRunnable(BaseQuActivity activity, iCallBack callback){
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 关闭成功对话框，回调不为空时执行回调
     */
    @Override
    public void run() {
        // successDialog must be non-null by the time this runs.
        activity.successDialog.dismiss();
        // The callback runs only after dismiss has been called.
        if(callback!=null)
            callback.doSome();;
    }
}
