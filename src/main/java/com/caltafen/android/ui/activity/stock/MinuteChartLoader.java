/*
 * Completes the first minute chart load. It fills the order book and quote from stockDealInfo,
 * then redraws both charts. It also stores tab 0's update time, which later results must exceed to
 * trigger a refresh.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;

class MinuteChartLoader implements Runnable {

    final StockChartLoadListener listener;
    final StockMinuteDataProvider minuteData;

    MinuteChartLoader(StockChartLoadListener stockChartLoadListener, StockMinuteDataProvider stockMinuteDataProvider) {
        this.listener = stockChartLoadListener;
        this.minuteData = stockMinuteDataProvider;
    }

    public void run() {
        this.listener.activity.updateOrderBook(this.minuteData.stockDealInfo);
        this.listener.activity.updateQuote(this.minuteData.stockDealInfo);
        // Invalidation makes the charts redraw with the line and bar data StockDataManager loaded
        // before this was posted.
        this.listener.activity.minuteChart.invalidate();
        this.listener.activity.minuteVolumeChart.invalidate();
        this.listener.activity.tabController.setUpdateTime(0, this.minuteData.updtime);
    }
}
