/*
 * Connects the scroll view's pull gestures to the fragment. Pull-to-refresh requests minute data
 * again for the current stockCode, and load-more does nothing.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class ScrollViewRefreshListener implements IXScrollViewListener {
    final StockIndexDetailFragment fragment;

    ScrollViewRefreshListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        fragment.requestMinuteData(fragment.stockCode, true);
    }
}
