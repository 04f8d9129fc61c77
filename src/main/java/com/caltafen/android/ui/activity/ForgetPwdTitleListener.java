package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 忘记密码界面的标题栏点击监听器
 *
 */
class ForgetPwdTitleListener implements TitleBarListener {

    // 忘记密码界面类对象
    private final ForgetPwdActivity activity;

    /**
     * 构造函数
     * @param activity 忘记密码界面类对象
     */
    ForgetPwdTitleListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * 左侧标题栏按钮点击监听器
     *
     * @param selectedId 左侧标题栏按钮id
     * @param v 左侧标题栏按钮对象
     */
    @Override
    public void onLeftClicked(int selectedId, View v) {
        // Hide the keyboard before finishing so it does not remain open over the previous screen.
        activity.closeInputMethod(activity);
        activity.finish();
    }

    /**
     * 右侧标题栏按钮点击监听器
     *
     * @param selectedId 右侧标题栏按钮id
     * @param v 右侧标题栏按钮对象
     */
    @Override
    public void onRightClicked(int selectedId, View v) {
    }
}
