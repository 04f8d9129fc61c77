/*
 * Scroll view pull listener for StockDetailOnRankActivity with empty refresh and load-more
 * handlers, so pull gestures start no request.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class StockDetailOnRankScrollListener implements IXScrollViewListener {
    final StockDetailOnRankActivity activity;

    StockDetailOnRankScrollListener(StockDetailOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
