/*
 * Dialog button handler that closes the dialog, places a call to the stored number and then runs
 * an optional callback.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caltafen.android.listener.iCallBack;

/**
 * 对话框中拨打电话的点击监听器
 */
class BaseQuCallDialogListener implements DialogInterface.OnClickListener{
    // 所属界面
    private final BaseQuActivity activity;
    // 电话
    private final String phone;
    // 拨号后的回调，可为空
    private final iCallBack callback;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     * @param callback 拨号后的回调
     * @param phone 电话
     */
    BaseQuCallDialogListener(BaseQuActivity activity, String phone, iCallBack callback){
        this.activity = activity;
        this.phone = phone;
        this.callback = callback;
    }

    /**
     * 关闭对话框，去掉号码中的"-"后拨号，回调不为空时执行回调
     * @param dialog 对话框
     * @param which 被点击的按钮
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intentCall = new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:" + phone.replaceAll("-", "")));
        activity.startActivity(intentCall);

        // The callback runs as soon as startActivity returns, not when the call ends.
        if(callback!=null)
            callback.doSome();
    }
}
