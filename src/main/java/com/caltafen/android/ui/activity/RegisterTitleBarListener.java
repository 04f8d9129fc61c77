/*
 * Title-bar handler for the register screen. The left button closes the input method and then
 * finishes the activity. The right button does nothing.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class RegisterTitleBarListener implements TitleBarListener {

    final RegisterActivity activity;

    RegisterTitleBarListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int i, View view) {
        activity.closeInputMethod(activity);
        activity.finish();
    }

    @Override
    public void onRightClicked(int i, View view) { }
}
