/*
 * Title-bar handler for the login screen. The left button closes the input method and then
 * finishes the activity. The right button starts the register activity on top of login.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class LoginTitleBarListener implements TitleBarListener {

    final LoginActivity activity;

    LoginTitleBarListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int i, View view) {
        activity.closeInputMethod(activity);
        activity.finish();
    }

    @Override
    public void onRightClicked(int i, View view) {
        Intent intent = activity.getIntent();
        Intent newIntent = new Intent(activity.mContext, RegisterActivity.class);
        activity.startActivity(newIntent);
    }
}
