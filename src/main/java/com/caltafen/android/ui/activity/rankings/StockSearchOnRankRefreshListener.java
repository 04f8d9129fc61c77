/*
 * On pull-to-refresh, repeats the search for the current input, or reloads cached data when there
 * is no keyword.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.TextUtils;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class StockSearchOnRankRefreshListener implements IXListViewListener {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankRefreshListener(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        String keyWord = this.activity.getTextViewValue(this.activity.searchInput);
        if (TextUtils.isEmpty(keyWord)) {
            // No request follows in this case, so StockSearchOnRankStopRefreshRunnable stops the
            // indicator after 300 ms.
            this.activity.handler.postDelayed(new StockSearchOnRankStopRefreshRunnable(this), 300);
            this.activity.fetchCacheData();
            return;
        }
        this.activity.requestSearch(keyWord);
    }

    @Override
    public void onLoadMore() {
    }
}
