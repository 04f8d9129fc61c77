/*
 * Counts down after a code request, writing the remaining seconds onto the activity's code button.
 * At the end it makes the button clickable again and clears waiting.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

class VCodeCountDownTimer extends CountDownTimer {
    final VCodeResponseCallback callback;

    VCodeCountDownTimer(VCodeResponseCallback callback, long total, long per) {
        super(total, per);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        callback.activity.vCodeButton.setClickable(true);
        callback.activity.vCodeButton.setText("获取验证码");
        callback.activity.waiting = false;
    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates, so 59,400 ms left shows as 59.
        callback.activity.vCodeButton.setText((millis / 1000) + "秒重新获取");
    }
}
