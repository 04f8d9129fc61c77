/*
 * Pages StrategyCollectedActivity's list: refresh resets to page 1 with the items cleared, and
 * load-more advances pageIndex. Both then call fetchData.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class StrategyCollectedListListener implements IXListViewListener {
    final StrategyCollectedActivity activity;

    StrategyCollectedListListener(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // pending is false on refresh and true on load-more, so only an empty later page shows "no
        // more data".
        this.activity.pending = false;
        this.activity.pageIndex = 1;
        this.activity.items.clear();
        this.activity.fetchData();
    }

    @Override
    public void onLoadMore() {
        this.activity.pending = true;
        this.activity.pageIndex++;
        this.activity.fetchData();
    }
}
