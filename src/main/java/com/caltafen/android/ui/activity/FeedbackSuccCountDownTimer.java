/*
 * Countdown for the feedback success screen. Each tick writes the remaining whole seconds into
 * countdownText. When it finishes, it clears countingDown and closes the screen.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

/**
 * 提交成功界面的自动跳转（倒计时）监听器
 *
 */
class FeedbackSuccCountDownTimer extends CountDownTimer {

    /**
     * 提交成功界面类对象
     */
    private final FeedbackSuccActivity activity;

    /**
     * 构造函数
     * @param activity 提交成功界面类对象
     * @param millisInFuture 结束时间
     * @param countDownInterval 间隔时间
     */
    FeedbackSuccCountDownTimer(FeedbackSuccActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * 倒计时结束时关闭提交成功界面
     */
    @Override
    public void onFinish() {
        // The flag is cleared first, so it already reads false while closeAndCancel runs.
        activity.countingDown = false;
        activity.closeAndCancel();
    }

    /**
     * 设置提交成功界面的倒计时数值显示
     *
     * @param millisUntilFinished 结束时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 4999 ms shows 4s, and a tick below 1000 ms shows
        // 0s.
        int sec = (int) (millisUntilFinished/1000);
        activity.countdownText.setText(sec + "s");
    }
}
