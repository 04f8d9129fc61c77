package com.caltafen.android.ui;

import android.app.Activity;
import android.view.View;

/**
 * The contract of a view-inspection server that windows register with; NoOpViewServer is the only
 * implementation (one that never runs).
 */
public abstract class ViewServer implements Runnable {

    public abstract boolean start();

    public abstract boolean stop();

    public abstract boolean isRunning();

    public abstract void addWindow(Activity activity);

    public abstract void addWindow(View view, String name);

    public abstract void removeWindow(Activity activity);

    public abstract void removeWindow(View view);

    public abstract void setFocusedWindow(Activity activity);

    public abstract void setFocusedWindow(View view);
}
