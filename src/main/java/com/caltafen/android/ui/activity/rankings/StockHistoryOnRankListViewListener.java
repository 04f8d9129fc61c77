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
        // first one; it replaces the shown items then, so a failed or empty refresh keeps them.
        this.activity.pageIndex = 1;
        this.activity.listView.setPullLoadEnable(true);
        this.activity.requestHistory();
    }

    @Override
    public void onLoadMore() {
        StockHistoryOnRankActivity stockHistoryOnRankActivity = this.activity;
        // Advances to the next page; a failed or cancelled request takes it back.
        stockHistoryOnRankActivity.pageIndex = stockHistoryOnRankActivity.pageIndex + 1;
        this.activity.requestHistory();
    }
}
