/*
 * Completes a minute chart refresh with the same steps as the first load. It updates the order
 * book and quote, redraws both charts, and stores the refreshed provider's updtime for tab 0.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;

class MinuteChartRefresher implements Runnable {

    final StockChartLoadListener listener;
    final StockMinuteDataProvider minuteData;

    MinuteChartRefresher(StockChartLoadListener stockChartLoadListener, StockMinuteDataProvider stockMinuteDataProvider) {
        this.listener = stockChartLoadListener;
        this.minuteData = stockMinuteDataProvider;
    }

    public void run() {
        this.listener.activity.updateOrderBook(this.minuteData.stockDealInfo);
        this.listener.activity.updateQuote(this.minuteData.stockDealInfo);
        this.listener.activity.minuteChart.invalidate();
        this.listener.activity.minuteVolumeChart.invalidate();
        // Later results must carry an updtime strictly above this value, or StockChartLoadListener
        // skips their refresh.
        this.listener.activity.tabController.setUpdateTime(0, this.minuteData.updtime);
    }
}
