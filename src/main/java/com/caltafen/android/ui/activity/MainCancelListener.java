/*
 * When a dialog on the main screen is cancelled, replays the main activity's tab animation.
 */
package com.caltafen.android.ui.activity;

import android.content.DialogInterface;

class MainCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    MainCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.playTabAnimation();
    }
}
