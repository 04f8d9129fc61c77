/*
 * A ViewServer that does nothing. start, stop and isRunning all return false, and every window
 * method and run return at once. This lets callers use the ViewServer API without any server
 * running.
 */
package com.caltafen.android.ui;

import android.app.Activity;
import android.view.View;

class NoOpViewServer extends ViewServer {

    @Override
    public boolean start(){
        return false;
    }
    @Override
    public boolean stop(){
        return false;
    }
    @Override
    public boolean isRunning(){
        return false;
    }
    @Override
    public void addWindow(Activity activity) {
    }
    @Override
    public void addWindow(View view, String name) {
    }
    @Override
    public void removeWindow(Activity activity) {
    }
    @Override
    public void removeWindow(View view) {
    }
    @Override
    public void setFocusedWindow(Activity activity) {
    }
    @Override
    public void setFocusedWindow(View view) {
    }
    @Override
    public void run(){
    }
}
