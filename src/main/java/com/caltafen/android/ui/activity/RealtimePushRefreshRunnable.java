/*
 * Posted after push settings arrive; it runs the realtime push activity's bindPushSettings through
 * the owning callback.
 */
package com.caltafen.android.ui.activity;

class RealtimePushRefreshRunnable implements Runnable {

    final RealtimePushResponseCallback owner;

    RealtimePushRefreshRunnable(RealtimePushResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.bindPushSettings();
    }
}
