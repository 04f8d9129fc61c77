/*
 * Forwards screen on and screen off broadcasts to the observer's listener as true or false. Every
 * other action is ignored.
 */
package com.caltafen.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {
	final ScreenObserver observer;
    private String action = null;

    ScreenStateReceiver(ScreenObserver observer) {
    	this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The last action seen is kept in a field that outlives this call.
        action = intent.getAction();
        // Calling equals on the constant means a null action simply matches nothing.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            observer.mScreenStateListener.onScreenStateChange(true);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
        	observer.mScreenStateListener.onScreenStateChange(false);
        }
    }
}
