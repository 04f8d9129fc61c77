/*
 * Dialog button handler that calls the number held in the emergency_call string resource; it does
 * not dismiss the dialog.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.caltafen.android.R;

/**
 * 拨打资源中配置的电话号码的点击监听器
 */
class BaseQuCallPhoneListener implements DialogInterface.OnClickListener{
    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity
     */
    BaseQuCallPhoneListener(BaseQuActivity activity){
        this.activity = activity;
    }

    /**
     * 拨打电话
     * @param dialog 对话框
     * @param which 被点击的按钮
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The resource text is used exactly as stored, with no hyphen stripping, so it should hold
        // only dialable characters.
        Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.getString(R.string.emergency_call)));
        activity.startActivity(intentCall);
    }
}
