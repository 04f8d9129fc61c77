/*
 * Counts down on the password-reset success screen. Each tick writes the whole seconds left into
 * the activity's countdown view. On finish it clears the activity's timerStarted flag and then
 * sends the user to login.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

class ForgetPwdSuccCountdownTimer  extends CountDownTimer {

    final ForgetPwdSuccActivity activity;

    ForgetPwdSuccCountdownTimer(ForgetPwdSuccActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.timerStarted = false;
        activity.gotoLogin();
    }

    @Override
    public void onTick(long millisUntilFinish) {
        // Integer division truncates, so 4300 ms left shows as 4.
        final int second = (int)(millisUntilFinish / 1000);
        activity.countdownView.setText(second + "秒");
    }
};
