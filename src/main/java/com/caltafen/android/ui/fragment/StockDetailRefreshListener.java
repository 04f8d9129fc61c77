/*
 * Pull-to-refresh listener for the detail fragment's XScrollView. A refresh reloads minute data
 * for the current stock code, with true as the second argument.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XScrollView;

class StockDetailRefreshListener implements XScrollView.IXScrollViewListener {
    final StockDetailFragment fragment;

    StockDetailRefreshListener(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadMinuteData(this.fragment.stockCode, true);
    }

    @Override
    public void onLoadMore() {
    }
}
