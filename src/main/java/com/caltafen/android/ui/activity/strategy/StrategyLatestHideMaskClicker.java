/*
 * A tap hides the overlay mask only while overlayShowing is true, then clears that flag so later
 * taps are ignored.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.manager.iDelayClicker;

class StrategyLatestHideMaskClicker implements iDelayClicker {
    final StrategyLatestActivity activity;
    StrategyLatestHideMaskClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( activity.overlayShowing ) {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
    }
}
