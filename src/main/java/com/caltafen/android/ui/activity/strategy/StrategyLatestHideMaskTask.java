/*
 * Calls hideMengCeng when run and does not touch the overlayShowing flag.
 */
package com.caltafen.android.ui.activity.strategy;

class StrategyLatestHideMaskTask implements Runnable {
    final StrategyLatestActivity activity;
    StrategyLatestHideMaskTask(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void run() { activity.hideMengCeng (); }
}
