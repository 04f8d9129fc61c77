/*
 * Lets pull-to-refresh reload the strong-stock table through loadStockStrong. The load-more
 * gesture is ignored.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class StockStrongRefreshListener implements IXListViewListener {
    final StockStrongActivity activity;

    StockStrongRefreshListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onLoadMore() {
    }

    public void onRefresh() {
        activity.loadStockStrong();
    }
}
