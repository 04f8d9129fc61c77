/*
 * Runnable that stops the search list's refresh header, reaching the activity through the refresh
 * listener that posted it.
 */
package com.caltafen.android.ui.activity.stock;

/**
 * 延迟停止搜索刷新
 */
class StockSearchStopRefreshDelayed implements Runnable {
    final StockSearchRefreshListener listener;

    StockSearchStopRefreshDelayed(StockSearchRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.stopRefresh();
    }
}
