/*
 * Runs on the handler after refreshKChartVertical has updated month charts that were already
 * loaded. It resets the month high label and redraws both month charts.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class KLineChartRefreshRunnable3 implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockKLineDataProvider provider;

    KLineChartRefreshRunnable3(StockDetailRequestListener2 stockDetailRequestListener2, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockKLineDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showKLineHigh(this.provider, this.listener.fragment.monthKHighLabel);
        this.listener.fragment.monthKChart.invalidate();
        this.listener.fragment.monthKVolumeChart.invalidate();
        // Stores the new updtime under tab 4, the month K-line index.
        this.listener.fragment.timeTabController.setTabUpdateTime(4, this.provider.updtime);
    }
}
