/*
 * On pull-down refresh, repeats the search for the current input text. With empty input it reloads
 * cached data and stops the refresh animation 300 ms later. Loading more does nothing.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class SalesDepartSearchRefreshListener implements IXListViewListener {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchRefreshListener(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public void onRefresh() {
        String key = this.activity.getTextViewValue(this.activity.searchInput);
        if (!TextUtils.isEmpty(key)) {
            this.activity.requestSearch(key);
            return;
        }
        this.activity.handler.postDelayed(new SalesDepartSearchStopRefreshRunnable(this), 300);
        this.activity.fetchCacheData();
    }

    public void onLoadMore() {
    }
}
