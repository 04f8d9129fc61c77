/*
 * Connects the chance list's XListView pull gestures to PursueRankChanceActivity. Stopping the
 * refresh indicator is left to the render, cancel and failure callbacks.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

/**
 * Refresh goes through requestChances. Load-more does nothing.
 */
class PursueRankChanceRefreshListener implements IXListViewListener {
    final PursueRankChanceActivity activity;

    PursueRankChanceRefreshListener(PursueRankChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.requestChances();
    }

    @Override
    public void onLoadMore() {
    }
}
