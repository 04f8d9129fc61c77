/*
 * Scroll listener for ExecuteStrategyActivity whose pull-refresh and load-more callbacks are both
 * empty, so gestures on that scroll view start no request.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class ExecuteStrategyScrollListener implements IXScrollViewListener {
    final ExecuteStrategyActivity activity;

    ExecuteStrategyScrollListener(ExecuteStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
