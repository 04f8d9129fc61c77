/*
 * Gesture listener for the industry XListView that forwards pulls to the owning
 * HotIndustryListActivity; because onLoadMore is empty, bottom-of-list gestures start no request.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.ui.widget.xlistview.XListView;

class HotIndustryRefreshListener implements XListView.IXListViewListener {
    final HotIndustryListActivity activity;

    HotIndustryRefreshListener(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh requests the industries again; load-more does nothing.
     */
    @Override
    public void onRefresh() {
        activity.requestIndustries();
    }

    @Override
    public void onLoadMore() {

    }
}
