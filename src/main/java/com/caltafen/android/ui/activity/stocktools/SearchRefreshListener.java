/*
 * Pull-to-refresh listener for the results list: when a keyword is typed it reruns the search, and
 * otherwise it reloads the default data.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.text.TextUtils;

import com.caltafen.android.ui.widget.xlistview.XListView;

class SearchRefreshListener implements XListView.IXListViewListener {
    final StockPressureSearchActivity activity;

    SearchRefreshListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        String keyword = activity.getTextViewValue(activity.searchInput);
        if (!TextUtils.isEmpty(keyword)) {
            activity.searchStocks(keyword);
        } else {
            // With no keyword, a task posted 300 ms ahead stops the pull indicator; it is queued
            // before fetchData is called.
            activity.handler.postDelayed(new StopRefreshDelayedRunnable(this), 300);
            activity.fetchData();
        }
    }

    @Override
    public void onLoadMore() {
    }
}
