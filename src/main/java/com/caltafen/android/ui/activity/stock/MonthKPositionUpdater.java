/*
 * Runs after a month K-line refresh and stores the new provider's updtime as tab 4's update time.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class MonthKPositionUpdater implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider kDataUtils;

    MonthKPositionUpdater(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.kDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // StockChartLoadListener refreshes only when the stored time is strictly older, so
        // equal-time results after this are skipped.
        this.listener.activity.tabController.setUpdateTime(4, this.kDataUtils.updtime);
    }
}
