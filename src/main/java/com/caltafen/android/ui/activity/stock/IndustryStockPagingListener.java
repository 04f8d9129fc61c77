/*
 * Maps XListView gestures onto loadPage. Refresh requests page 1 with 1 as the second argument,
 * and load-more requests currentPage + 1 with 2, for example page 4 after page 3.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.ui.widget.xlistview.XListView;

class IndustryStockPagingListener implements XListView.IXListViewListener {
    final IndustryStockListActivity activity;

    IndustryStockPagingListener(IndustryStockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(1, 1);
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.currentPage + 1, 2);
    }
}
