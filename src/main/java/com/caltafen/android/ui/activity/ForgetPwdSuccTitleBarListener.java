/*
 * Title-bar handler for the password-reset success screen. The left button goes to login through
 * gotoLogin, the same path the countdown takes when it ends. The right button does nothing.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class ForgetPwdSuccTitleBarListener implements TitleBarListener {

    final ForgetPwdSuccActivity activity;

    ForgetPwdSuccTitleBarListener(ForgetPwdSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int i, View view) { activity.gotoLogin(); }

    @Override
    public void onRightClicked(int i, View view) { }
}
