package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class StrategyDetailScrollListener implements IXScrollViewListener {
    final StrategyDetailActivity activity;

    StrategyDetailScrollListener(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull refresh on the detail scroll view calls requestDetail. Load-more does nothing.
     */
    @Override
    public void onRefresh() {
        this.activity.requestDetail();
    }

    @Override
    public void onLoadMore() {
    }
}
