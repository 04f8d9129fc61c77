/*
 * Drives the one-year list. A pull-down refresh reloads the current tab. Loading more advances
 * oneYearPage, copies it into currentPage, requests that page and reports the event to analytics.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class SalesDepartRankPagerListenerB implements IXListViewListener {
    final SalesDepartRankActivity activity;

    SalesDepartRankPagerListenerB(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onRefresh() {
        this.activity.reloadCurrentTab();
    }

    public void onLoadMore() {
        SalesDepartRankActivity salesDepartRankActivity = this.activity;
        // The page counter goes up before the request and is not rolled back here if that request
        // fails.
        salesDepartRankActivity.oneYearPage++;
        this.activity.currentPage = this.activity.oneYearPage;
        this.activity.requestOneYear();
        ServiceAnalyticsReport.reportClickedEvent("shangla_gengduo");
    }
}
