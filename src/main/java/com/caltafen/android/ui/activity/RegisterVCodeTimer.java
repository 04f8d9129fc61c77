/*
 * Countdown for the send-code button. Each tick writes the whole seconds left into the button
 * text. On finish it re-enables the button, restores its label and clears agreed so a new code can
 * be requested.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

class RegisterVCodeTimer extends CountDownTimer {

    final RegisterVCodeSuccessCallback owner;

    RegisterVCodeTimer(RegisterVCodeSuccessCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.activity.sendCodeButton.setClickable(true);
        String tips = "获取验证码";
        owner.activity.sendCodeButton.setText(tips);
        owner.activity.agreed = false;
    }

    @Override
    public void onTick(long millisUntilFinish) {
        // Integer division truncates, so 42500 ms left shows as 42.
        String tips = millisUntilFinish / 1000 + " 秒重新获取";
        owner.activity.sendCodeButton.setText(tips);
    }
}
