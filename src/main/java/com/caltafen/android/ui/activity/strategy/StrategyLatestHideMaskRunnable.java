/*
 * Calls hideMengCeng when run; unlike the clickers, it leaves overlayShowing unchanged.
 */
package com.caltafen.android.ui.activity.strategy;

class StrategyLatestHideMaskRunnable implements Runnable {
    final StrategyLatestActivity activity;
    StrategyLatestHideMaskRunnable(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void run() { activity.hideMengCeng (); }
}
