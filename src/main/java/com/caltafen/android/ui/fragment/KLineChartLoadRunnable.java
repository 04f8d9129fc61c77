/*
 * Runs on the handler after the day K-line data has first been loaded into the day charts. It sets
 * the day high label from the provider and redraws the price and volume charts.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class KLineChartLoadRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockKLineDataProvider provider;

    KLineChartLoadRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockKLineDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showKLineHigh(this.provider, this.listener.fragment.dayKHighLabel);
        this.listener.fragment.dayKChart.invalidate();
        this.listener.fragment.dayKVolumeChart.invalidate();
        // Tab 2 is the day K-line index that handleResult checks.
        this.listener.fragment.timeTabController.setTabUpdateTime(2, this.provider.updtime);
    }
}
