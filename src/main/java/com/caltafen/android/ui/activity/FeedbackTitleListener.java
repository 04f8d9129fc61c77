package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * 意见反馈界面的标题栏点击监听器
 *
 */
class FeedbackTitleListener implements TitleBarListener {

    // 意见反馈界面类对象
    private final FeedbackActivity activity;

    /**
     * 构造函数
     * @param activity 意见反馈界面类对象
     */
    FeedbackTitleListener(FeedbackActivity activity) {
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
        // Hide the keyboard before finishing so it does not stay up over the previous screen.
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
        // Both checks must pass before submitting. isContactValid is evaluated only after
        // checkFeedback returns true.
        if (activity.checkFeedback()) {
            if (activity.isContactValid()) {
                activity.submitFeedback();
            }
        }
    }
}
