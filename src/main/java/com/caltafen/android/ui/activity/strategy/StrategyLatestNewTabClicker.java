/*
 * Switches StrategyLatestActivity to the latest strategy tab (tab 1). While the overlay mask is
 * showing, the tap only hides the mask, and tapping the current tab does nothing.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.iDelayClicker;

class StrategyLatestNewTabClicker implements iDelayClicker {
    final StrategyLatestActivity activity;
    StrategyLatestNewTabClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        if ( activity.overlayShowing ) {
            activity.hideMengCeng ();
            activity.overlayShowing = false;
        }
        else if ( activity.currentTab != 1 ) {
            activity.currentTab = 1;
            // The backgrounds are the reverse of the best-tab clicker's. API 16 and newer use
            // setBackground; older releases use setBackgroundDrawable.
            if ( Build.VERSION.SDK_INT >= 16 ) {
                activity.firstTab.setBackground ( activity.getResources ().getDrawable ( 2130837683 ) );
                activity.secondTab.setBackground ( activity.getResources ().getDrawable ( 2130837684 ) );
            }
            else {
                activity.firstTab.setBackgroundDrawable ( activity.getResources ().getDrawable ( 2130837683 ) );
                activity.secondTab.setBackgroundDrawable ( activity.getResources ().getDrawable ( 2130837684 ) );
            }
            activity.firstTab.setTextColor ( Color.parseColor ( "#a9a9ac" ) );
            activity.secondTab.setTextColor ( activity.getResources ().getColor ( R.color.common_color_white_text ) );
            // Requests the latest list only while latestSilent is false. Otherwise the switch only
            // changes which list layout is visible.
            if ( !activity.latestSilent ) { activity.requestLatestStrategy (); }
            activity.bestListLayout.setVisibility ( View.GONE );
            activity.latestListLayout.setVisibility ( View.VISIBLE );
        }
    }
}
