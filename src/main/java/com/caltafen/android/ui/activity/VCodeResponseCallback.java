/*
 * Handles a successful code response: disables the code button, keeps the returned value in
 * pendingMobile for the reset request, and starts a 60-second countdown that ticks once per
 * second.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 *
 * 获取验证码回调
 */
class VCodeResponseCallback implements ResponseCallback.ResponseSucess<String> {
    final ForgetPwdActivity activity;

    VCodeResponseCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int actionType, RequestTResult<String> result) {
        activity.vCodeButton.setClickable(false);
        activity.pendingMobile = result.getT();
        final int totalTime = 60 * 1000;
        new VCodeCountDownTimer(this, totalTime, 1000).start();
    }

}
