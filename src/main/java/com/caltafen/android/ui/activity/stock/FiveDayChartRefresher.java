/*
 * Completes a five-day chart refresh by redrawing the price and volume charts with the refreshed
 * data.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;

class FiveDayChartRefresher implements Runnable {

    final StockChartLoadListener listener;
    final StockFiveDayMinuteDataProvider fiveDayMinuteDataUtils;

    FiveDayChartRefresher(StockChartLoadListener stockChartLoadListener, StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider) {
        this.listener = stockChartLoadListener;
        this.fiveDayMinuteDataUtils = stockFiveDayMinuteDataProvider;
    }

    public void run() {
        this.listener.activity.fiveDayChart.invalidate();
        this.listener.activity.fiveDayVolumeChart.invalidate();
        // Recording updtime for tab 1 means a later result with an equal or older updtime skips
        // the refresh.
        this.listener.activity.tabController.setUpdateTime(1, this.fiveDayMinuteDataUtils.updtime);
    }
}
