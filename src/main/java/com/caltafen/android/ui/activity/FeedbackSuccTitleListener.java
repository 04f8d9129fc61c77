package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 提交成功界面的标题栏点击监听器
 *
 */
class FeedbackSuccTitleListener implements TitleBarListener {

    // 提交成功界面类对象
    private final FeedbackSuccActivity activity;

    /**
     * 构造函数
     * @param activity 提交成功界面类对象
     */
    FeedbackSuccTitleListener(FeedbackSuccActivity activity) {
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
        // Back goes through closeAndCancel, the same path the countdown takes when it finishes,
        // not a plain finish.
        activity.closeAndCancel();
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
