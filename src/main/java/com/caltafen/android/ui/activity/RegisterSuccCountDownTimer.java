/*
 * Countdown for the registration success screen. Each tick writes the remaining whole seconds into
 * countdownText. When it finishes, it clears countdownStarted and calls goToLogin.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

/**
 * 注册成功界面的自动跳转（倒计时）监听器
 *
 */
class RegisterSuccCountDownTimer extends CountDownTimer {

    /**
     * 注册成功界面类对象
     */
    private final RegisterSuccActivity activity;

    /**
     * 构造函数
     * @param activity 注册成功界面类对象
     * @param millisInFuture 结束时间
     * @param countDownInterval 间隔时间
     */
    RegisterSuccCountDownTimer(RegisterSuccActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * 倒计时结束时自动跳转
     *
     */
    @Override
    public void onFinish() {
        // The flag is cleared before goToLogin runs, so that method already sees the countdown as
        // over.
        activity.countdownStarted = false;
        activity.goToLogin();
    }

    /**
     * 设置注册成功界面的倒计时数值显示
     *
     * @param millisUntilFinished 结束时间
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 2500 ms shows 2s, and 999 ms shows 0s.
        int sec = (int) (millisUntilFinished/1000);
        activity.countdownText.setText(sec + "s");
    }
}
