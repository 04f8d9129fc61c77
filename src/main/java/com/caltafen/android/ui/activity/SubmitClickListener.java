/*
 * Sends the password-reset request when the submit button is tapped, using the activity's input
 * fields plus the pendingMobile value it stored earlier.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    SubmitClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checks short-circuit, so a failing earlier check skips the later ones and nothing is
        // sent.
        if (activity.checkMobile() && activity.checkVCode() && activity.checkNewPwd()) {
            String mobile = activity.mobileInput.getText().toString().trim();
            String vcode = activity.vcodeInput.getText().toString().trim();
            String newPwd = activity.newPwdInput.getText().toString().trim();
            activity.requestResetPwd(mobile, vcode,
                    activity.pendingMobile,
                    newPwd);
        }
    }
}
