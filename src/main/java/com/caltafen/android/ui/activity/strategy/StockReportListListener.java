/*
 * Pages StockReportActivity's list: refresh clears the stocks and restarts at page 1, and
 * load-more advances pageIndex. Both then re-issue the request chosen by reportType.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class StockReportListListener implements IXListViewListener {
    final StockReportActivity activity;

    StockReportListListener(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // refreshing stays false for a refresh, so an empty first page gets no "no more data"
        // toast from the render callbacks.
        this.activity.refreshing = false;
        // Load-more is turned back on in case it was disabled on an earlier page.
        this.activity.listView.setPullLoadEnable(true);
        this.activity.stockList.clear();
        this.activity.pageIndex = 1;
        // reportType "3" calls requestRecommend, the others requestReport, as on the first load.
        if (!"3".equals(this.activity.reportType)) {
            this.activity.requestReport();
        } else {
            this.activity.requestRecommend();
        }
    }

    @Override
    public void onLoadMore() {
        // Set true so an empty page here triggers the "no more data" toast. For example, going
        // from page 2 to 3 with no stocks returned shows it.
        this.activity.refreshing = true;
        this.activity.pageIndex++;
        if (!"3".equals(this.activity.reportType)) {
            this.activity.requestReport();
        } else {
            this.activity.requestRecommend();
        }
    }
}
