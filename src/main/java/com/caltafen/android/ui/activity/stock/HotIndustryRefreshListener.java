package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.ui.widget.xlistview.XListView;

class HotIndustryRefreshListener implements XListView.IXListViewListener {
    final HotIndustryListActivity activity;

    HotIndustryRefreshListener(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    /**
     * Refresh only calls fixLollipopWindow; it does not request new data.
     */
    @Override
    public void onRefresh() {
        activity.fixLollipopWindow();
    }

    @Override
    public void onLoadMore() {

    }
}
