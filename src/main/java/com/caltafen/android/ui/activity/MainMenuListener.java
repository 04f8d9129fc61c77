/*
 * Listens to the more-functions dialog and replays the main tab animation both when any menu item
 * is picked and when the dialog closes.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.ui.view.MoreFuntionDialog;

class MainMenuListener implements MoreFuntionDialog.OnMenuListener {

    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(int position) {
        activity.playTabAnimation();
    }

    @Override
    public void onClosed() {
        activity.playTabAnimation();
    }
}
