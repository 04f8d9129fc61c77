package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

/**
 * Pull actions for the history list, which only adjust page state before calling
 * requestHistory.
 */
class StockHistoryOnRankListViewListener implements IXListViewListener {
    final StockHistoryOnRankActivity activity;

    StockHistoryOnRankListViewListener(StockHistoryOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex to 1 makes the render callback treat the next non-empty page as the
        // first one.
        this.activity.pageIndex = 1;
        this.activity.listView.setPullLoadEnable(true);
        this.activity.rankItems.clear();
        this.activity.requestHistory();
    }

    @Override
    public void onLoadMore() {
        StockHistoryOnRankActivity stockHistoryOnRankActivity = this.activity;
        // Advances to the next page, so pageIndex counts how many pages have been requested.
        stockHistoryOnRankActivity.pageIndex = stockHistoryOnRankActivity.pageIndex + 1;
        this.activity.requestHistory();
    }
}
