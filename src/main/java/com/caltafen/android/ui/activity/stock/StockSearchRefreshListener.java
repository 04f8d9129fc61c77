/*
 * Pull-to-refresh on the search list reruns the search for a non-empty keyword. With an empty
 * field it calls fetchData and schedules StockSearchStopRefreshDelayed to stop the header after
 * 300 ms.
 */
package com.caltafen.android.ui.activity.stock;

import android.text.TextUtils;

import com.caltafen.android.ui.widget.xlistview.XListView;

/**
 * 搜索列表刷新监听器
 */
class StockSearchRefreshListener implements XListView.IXListViewListener {
    final StockSearchActivity activity;

    StockSearchRefreshListener(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        String keyword = activity.getTextViewValue(activity.searchInput);
        if (!TextUtils.isEmpty(keyword)) {
            activity.searchStocks(keyword);
        } else {
            activity.handler.postDelayed(new StockSearchStopRefreshDelayed(this), 300L);
            activity.fetchData();
        }
    }

    @Override
    public void onLoadMore() {
    }
}
