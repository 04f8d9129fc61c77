/*
 * Timer task that clears MainActivity's static backPressedOnce flag when it runs.
 */
package com.caltafen.android.ui.activity;

import java.util.TimerTask;

class MainResetTimerTask extends TimerTask {

    final MainActivity activity;

    MainResetTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.backPressedOnce = false;
    }
}
