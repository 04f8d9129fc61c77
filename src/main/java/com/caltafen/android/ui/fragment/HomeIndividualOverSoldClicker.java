/*
 * Delayed-click handler that ignores its argument and opens StockOverSoldActivity through the
 * fragment's activitySwitch helper, passing no extras to the new screen.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.stocktools.StockOverSoldActivity;

class HomeIndividualOverSoldClicker implements iDelayClicker {
    final HomeIndividualFragment fragment;

    HomeIndividualOverSoldClicker(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void delay(Object obj) {
        this.fragment.activitySwitch(StockOverSoldActivity.class);
    }
}
