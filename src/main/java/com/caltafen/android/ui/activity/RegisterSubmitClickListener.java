/*
 * Register button handler. When the mobile, verification-code and password checks pass in turn, it
 * sends the trimmed phone, code and password to the register request. The request also gets the
 * code saved from the send-code response and the activity's callback.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.bus.ReqServerBus;

class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checks short-circuit, so a failed mobile check skips the other two.
        if (activity.checkMobile() && activity.checkVCode() && activity.checkPassword()) {
            String phone = activity.phoneEdit.getText().toString().trim();
            String vcode = activity.vCodeEdit.getText().toString().trim();
            String password = activity.passwordEdit.getText().toString().trim();

            ReqServerBus.requestRegister(activity, phone, vcode, true, activity.savedVCode, password, activity.vCodeCallback);
        }
    }
}
