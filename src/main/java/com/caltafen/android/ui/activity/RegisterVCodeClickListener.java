/*
 * Send-code button handler. The agreed flag blocks repeat sends. When the flag is clear and the
 * mobile check passes, it requests a code and sets the flag, which stays set until the timer ends
 * or a failure or cancel clears it.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class RegisterVCodeClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterVCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.agreed ) {
            return ;
        }
        if (activity.checkMobile()) {
            String phone = activity.phoneEdit.getText().toString().trim();
            activity.requestGetVCode(phone);
            activity.agreed = true;
        }
    }
}
