/*
 * Title-bar handler for the register agreement screen. The left button runs the activity's normal
 * back handling through onBackPressed, and the right button does nothing.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class RegisterAgreementTitleBarListener implements TitleBarListener {

    final RegisterAgreementActivity activity;

    RegisterAgreementTitleBarListener(RegisterAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int i, View view) { activity.onBackPressed(); }

    @Override
    public void onRightClicked(int i, View view) { }
}
