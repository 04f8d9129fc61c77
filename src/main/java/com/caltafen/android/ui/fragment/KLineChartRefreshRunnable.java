/*
 * Runs on the handler after refreshKChartVertical has updated day charts that were already loaded.
 * It resets the day high label and redraws both day charts.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class KLineChartRefreshRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockKLineDataProvider provider;

    KLineChartRefreshRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockKLineDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showKLineHigh(this.provider, this.listener.fragment.dayKHighLabel);
        this.listener.fragment.dayKChart.invalidate();
        this.listener.fragment.dayKVolumeChart.invalidate();
        // Stores the new updtime under tab 2, the day K-line index.
        this.listener.fragment.timeTabController.setTabUpdateTime(2, this.provider.updtime);
    }
}
