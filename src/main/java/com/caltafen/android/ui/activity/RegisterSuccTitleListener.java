package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 注册成功界面的titlebar点击监听器
 *
 */
class RegisterSuccTitleListener implements TitleBarListener {

    /**
     * 注册成功界面类对象
     */
    private final RegisterSuccActivity activity;

    /**
     * 构造函数
     * @param activity 注册成功界面类对象
     */
    RegisterSuccTitleListener(RegisterSuccActivity activity) {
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
        // Back leads to the login screen rather than simply closing, which is also where the
        // countdown timer goes when it finishes.
        activity.goToLogin();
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
