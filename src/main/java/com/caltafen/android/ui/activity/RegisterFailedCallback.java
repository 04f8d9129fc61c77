/*
 * On a failed register-screen request, clears the agreed flag so a new code request is allowed. It
 * then shows a fixed already-registered message for code 10014, or the server message for any
 * other code.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback;

class RegisterFailedCallback implements ResponseCallback.ResponseFailed {

    final RegisterActivity activity;

    RegisterFailedCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int range, String msg) {
        activity.agreed = false;
        if (range == 10014) {
            activity.showBlankToast("该手机号已注册");
        } else {
            activity.showBlankToast(msg);
        }
    }
}
