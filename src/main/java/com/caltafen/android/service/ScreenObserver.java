/*
 * Watches the screen through one broadcast receiver for screen on and off. Each request reports
 * the current state at once. stopScreenStateUpdate unregisters the receiver, and a later request
 * registers a new one.
 */
package com.caltafen.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/** Tells a listener the screen state when it starts listening and when the screen is switched on or off. */
public class ScreenObserver {
    private final Context context;
    private ScreenStateReceiver receiver;
    /**
     * Replaced by each request, so only the most recent listener is kept.
     */
    ScreenStateListener mScreenStateListener;

    public ScreenObserver(Context context) {
        this.context = context;
    }

    public void requestScreenStateUpdate(ScreenStateListener listener) {
        mScreenStateListener = listener;
        // A second request while registered only swaps the listener, so the receiver is never
        // registered twice.
        if (receiver == null) {
            receiver = new ScreenStateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(receiver, filter);
        }
        // The first state is read from PowerManager, because no broadcast arrives until the screen
        // actually changes.
        listener.onScreenStateChange(((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive());
    }

    public void stopScreenStateUpdate() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public interface ScreenStateListener {
        void onScreenStateChange(boolean on);
    }
}
