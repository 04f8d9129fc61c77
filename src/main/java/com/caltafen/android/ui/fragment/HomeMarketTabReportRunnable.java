/*
 * Runnable that reports a clicked event named tab_hugutong through ServiceAnalyticsReport; its run
 * method does not use the fragment it holds.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.ServiceAnalyticsReport;

class HomeMarketTabReportRunnable implements Runnable {
    final HomeMarketFragment fragment;

    HomeMarketTabReportRunnable(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void run() {
        ServiceAnalyticsReport.reportClickedEvent("tab_hugutong");
    }
}
