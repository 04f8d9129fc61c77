/*
 * Handles a code-sent response. It disables the send button, saves the returned code for the
 * register request and starts a 60-second countdown that ticks once a second and re-enables the
 * button at the end.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

class RegisterVCodeSuccessCallback implements ResponseCallback.ResponseSucess<String> {

    final RegisterActivity activity;

    RegisterVCodeSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int range, RequestTResult<String> result) {
        activity.sendCodeButton.setClickable(false);
        activity.savedVCode = result.getT();
        CountDownTimer timer = new RegisterVCodeTimer(this, 60000, 1000);
        timer.start();
    }
}
