/*
 * When run, makes the overlay layout and hint image visible. It does not set overlayShowing.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyLatestShowViewsRunnable implements Runnable {
    final StrategyLatestActivity activity;
    StrategyLatestShowViewsRunnable(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void run() {
        activity.overlayLayout.setVisibility( View.VISIBLE );
        activity.hintImage.setVisibility( View.VISIBLE );
    }
}
