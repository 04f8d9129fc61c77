/*
 * Drives paging for the latest strategy list. Load more sets latestLoading and advances
 * latestPage; refresh resets to page 1.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView;

class StrategyLatestListViewListener implements XListView.IXListViewListener {
    final StrategyLatestActivity activity;
    StrategyLatestListViewListener(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void onLoadMore() {
        activity.latestLoading = true;
        ++activity.latestPage;
        activity.requestLatestStrategy ();
    }
    @Override public void onRefresh() {
        activity.latestLoading = false;
        activity.latestPage = 1;
        // Refresh empties latestList before requesting and re-enables pull-to-load, so paging
        // starts over from the first page.
        activity.latestList.clear();
        activity.latestListView.setPullLoadEnable ( true );
        activity.requestLatestStrategy ();
    }
}
