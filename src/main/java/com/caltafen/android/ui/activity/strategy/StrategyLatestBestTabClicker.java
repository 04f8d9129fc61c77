/*
 * Switches StrategyLatestActivity to the best strategy tab (tab 0). If the overlay mask is
 * showing, the tap only hides the mask. Tapping the tab that is already current does nothing.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.iDelayClicker;

class StrategyLatestBestTabClicker implements iDelayClicker {
    final StrategyLatestActivity activity;
    StrategyLatestBestTabClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( activity.overlayShowing ) {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
        else if ( activity.currentTab != 0 ) {
            activity.currentTab = 0;
            // setBackground needs API 16, so older releases use setBackgroundDrawable. Each tab
            // gets the drawable the other tab gets in the new-tab clicker.
            if ( Build.VERSION.SDK_INT >= 16 ) {
                activity.firstTab.setBackground ( activity.getResources ().getDrawable ( 2130837684 ) );
                activity.secondTab.setBackground ( activity.getResources ().getDrawable ( 2130837683 ) );
            }
            else {
                activity.firstTab.setBackgroundDrawable ( activity.getResources ().getDrawable ( 2130837684 ) );
                activity.secondTab.setBackgroundDrawable ( activity.getResources ().getDrawable ( 2130837683 ) );
            }
            activity.firstTab.setTextColor ( activity.getResources ().getColor ( R.color.common_color_white_text ) );
            activity.secondTab.setTextColor ( Color.parseColor ( "#a9a9ac" ) );
            // bestSilent becomes true after a successful best-list response, so returning to this
            // tab later shows the loaded list without a new request.
            if ( !activity.bestSilent ) { activity.requestBestStrategy (); }
            activity.bestListLayout.setVisibility ( View.VISIBLE );
            activity.latestListLayout.setVisibility ( View.GONE );
        }
    }
}
