/*
 * Delayed-click handler that ignores its argument and opens StockholderRelativeActivity through
 * the fragment's activitySwitch helper, passing no extras to the new screen.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.stocktools.StockholderRelativeActivity;

class HomeIndividualStockholderClicker implements iDelayClicker {
    final HomeIndividualFragment fragment;

    HomeIndividualStockholderClicker(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void delay(Object obj) {
        this.fragment.activitySwitch(StockholderRelativeActivity.class);
    }
}
