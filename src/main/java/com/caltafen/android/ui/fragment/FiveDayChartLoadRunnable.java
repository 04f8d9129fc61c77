/*
 * Runs on the handler after handleResult has loaded five-day data into the five-day charts for the
 * first time. It writes the five-day high and percent labels and the index members from the
 * provider, then redraws the price and volume charts.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;

class FiveDayChartLoadRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockFiveDayMinuteDataProvider provider;

    FiveDayChartLoadRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockFiveDayMinuteDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showFiveDayHigh(this.provider, this.listener.fragment.fiveDayHighLabel, this.listener.fragment.fiveDayHighPercentLabel);
        this.listener.fragment.showIndexMembers(this.provider.dateList);
        this.listener.fragment.fiveDayChart.invalidate();
        this.listener.fragment.fiveDayVolumeChart.invalidate();
        // Stores updtime under time tab 1, the index handleResult checks for five-day responses.
        this.listener.fragment.timeTabController.setTabUpdateTime(1, this.provider.updtime);
    }
}
