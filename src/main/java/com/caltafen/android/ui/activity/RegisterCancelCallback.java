/*
 * When a register-screen request is cancelled with request way 115, clears the agreed flag so the
 * send-code button can send again.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.listener.ResponseCallback;

class RegisterCancelCallback implements ResponseCallback.ResponseCancel {

    final RegisterActivity activity;

    RegisterCancelCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int requestWay) {
        if (requestWay == 115) {
            activity.agreed = false;
        }
    }
}
