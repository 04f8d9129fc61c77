/*
 * Maps list gestures to history requests. Refresh resets to page 1 with pending false; load more
 * sets pending and advances the page, for example from 1 to 2, before requesting.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView;

class StrategyHistoryListViewListener implements XListView.IXListViewListener {
    final StrategyHistoryActivity activity;
    StrategyHistoryListViewListener(StrategyHistoryActivity activity ) {this.activity = activity;}
    @Override public void onRefresh() {
        activity.pending = false;
        activity.pageIndex = 1;
        activity.requestHistory();
    }
    @Override public void onLoadMore() {
        activity.pending = true;
        ++activity.pageIndex;
        activity.requestHistory();
    }
}
