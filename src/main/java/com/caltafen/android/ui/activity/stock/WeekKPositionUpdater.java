/*
 * Runs after a week K-line refresh and stores the new provider's updtime as tab 3's update time.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class WeekKPositionUpdater implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider weekKDataUtils;

    WeekKPositionUpdater(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.weekKDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // StockChartLoadListener refreshes tab 3 only when the stored time is strictly older, so a
        // later result with this same updtime is skipped.
        this.listener.activity.tabController.setUpdateTime(3, this.weekKDataUtils.updtime);
    }
}
