/*
 * Hides the overlay mask and clears overlayShowing, but only while the mask is showing; otherwise
 * the tap does nothing.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.manager.iDelayClicker;

class StrategyLatestDismissMaskClicker implements iDelayClicker {
    final StrategyLatestActivity activity;
    StrategyLatestDismissMaskClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( activity.overlayShowing ) {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
    }
}
