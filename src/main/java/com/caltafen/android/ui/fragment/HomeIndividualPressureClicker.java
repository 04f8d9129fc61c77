/*
 * Delayed-click handler that opens StockPressureWebviewActivity with a bundle holding
 * SHOW_WEB_TITLE and FIRST_ENTER set to true and the fragment's thirdUrl as PAGE_URL.
 */
package com.caltafen.android.ui.fragment;

import android.os.Bundle;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.stocktools.StockPressureWebviewActivity;

class HomeIndividualPressureClicker implements iDelayClicker {
    final HomeIndividualFragment fragment;

    HomeIndividualPressureClicker(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void delay(Object obj) {
        // A null or empty thirdUrl makes the click do nothing, so the web screen is never opened
        // without a page address.
        if (this.fragment.thirdUrl != null && this.fragment.thirdUrl.length() > 0) {
            Bundle info = new Bundle();
            info.putBoolean("SHOW_WEB_TITLE", true);
            info.putString("PAGE_URL", this.fragment.thirdUrl);
            info.putBoolean("FIRST_ENTER", true);
            this.fragment.activitySwitchWithBundle(StockPressureWebviewActivity.class, info);
        }
    }
}
