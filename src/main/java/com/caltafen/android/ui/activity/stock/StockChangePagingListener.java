/*
 * Turns XListView gestures into rank list requests for the activity's current rankType. Refresh
 * requests page 1 with flag 1, and load-more requests currentPage + 1 with flag 2.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.ui.widget.xlistview.XListView;

class StockChangePagingListener implements XListView.IXListViewListener {
    final StockChangeListActivity activity;

    StockChangePagingListener(StockChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.requestRankList(1, 1, activity.rankType);
    }

    @Override
    public void onLoadMore() {
        activity.requestRankList(activity.currentPage + 1, 2, activity.rankType);
    }
}
