/*
 * Login button handler. It hides the keyboard, then calls doLogin only when the mobile check and
 * then the password check both pass, in that order.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSoftInputKeyboard();
        if (activity.checkMobile() && activity.checkPassword()) activity.doLogin();
    }
}
