/*
 * Click handler on the login screen that switches to the forgot-password activity.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class LoginForgetPwdClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgetPwdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activitySwitch(ForgetPwdActivity.class);
    }
}
