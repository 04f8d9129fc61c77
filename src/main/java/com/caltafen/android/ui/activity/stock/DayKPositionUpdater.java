/*
 * Runs after a day K-line refresh and stores the new provider's updtime as tab 2's update time.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class DayKPositionUpdater implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider kDataUtils;

    DayKPositionUpdater(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.kDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // Because StockChartLoadListener only refreshes when this stored time is strictly older, a
        // later result with an equal updtime is skipped.
        this.listener.activity.tabController.setUpdateTime(2, this.kDataUtils.updtime);
    }
}
