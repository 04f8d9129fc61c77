/*
 * On tap, requests a verification code for the entered mobile. The shared waiting flag blocks
 * repeat taps until VCodeCountDownTimer finishes and clears it.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class VCodeClickListener implements View.OnClickListener {
    final ForgetPwdActivity activity;

    VCodeClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.waiting && activity.checkMobile()) {
            String mobile = activity.mobileInput.getText().toString();
            activity.requestGetVCode(mobile);
            activity.waiting = true;
        }
    }
}
