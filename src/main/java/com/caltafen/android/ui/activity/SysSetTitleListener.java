package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 系统设置界面的标题栏点击监听器
 *
 */
class SysSetTitleListener implements TitleBarListener {

    // 系统设置界面类对象
    private final SysSetActivity activity;

    /**
     * 构造函数
     * @param activity 系统设置界面类对象
     */
    SysSetTitleListener(SysSetActivity activity) {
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
        // The left button only closes the settings screen. The right button has no action.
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
