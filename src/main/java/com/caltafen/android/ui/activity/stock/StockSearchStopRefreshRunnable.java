/*
 * Runnable that holds the search activity directly and stops its list view's refresh header when
 * it runs.
 */
package com.caltafen.android.ui.activity.stock;

/**
 * 搜索停止刷新任务
 */
class StockSearchStopRefreshRunnable implements Runnable {
    final StockSearchActivity activity;

    StockSearchStopRefreshRunnable(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.stopRefresh();
    }
}
