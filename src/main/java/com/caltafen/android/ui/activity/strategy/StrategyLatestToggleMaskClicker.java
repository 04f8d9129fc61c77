package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.manager.iDelayClicker;

/**
 * When hidden, calls showDrawer and marks the mask as showing. Otherwise hides it and
 * clears the flag.
 */
class StrategyLatestToggleMaskClicker implements iDelayClicker {
    final StrategyLatestActivity activity;
    StrategyLatestToggleMaskClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( !activity.overlayShowing ) {
            activity.showDrawer();
            activity.overlayShowing = true;
        }
        else {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
    }
}
