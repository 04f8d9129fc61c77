/*
 * Back first closes the overlay mask if it is showing and clears overlayShowing. Only a back tap
 * with no overlay showing finishes the activity.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyLatestBackClicker implements View.OnClickListener {
    final StrategyLatestActivity activity;
    StrategyLatestBackClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    public void onClick(View v) {
        if ( activity.overlayShowing ) {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
        else { activity.finish(); }
    }
}
