/*
 * Runnable that reports a clicked event named tab_zhangdieting through ServiceAnalyticsReport; its
 * run method does not use the fragment it holds.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.ServiceAnalyticsReport;

class HomeMarketZhangdietingReportRunnable implements Runnable {
    final HomeMarketFragment fragment;

    HomeMarketZhangdietingReportRunnable(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void run() {
        ServiceAnalyticsReport.reportClickedEvent("tab_zhangdieting");
    }
}
