/*
 * Runs on the handler after week K-line data has first been loaded into the week charts. It sets
 * the week high label and redraws both week charts.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class KLineChartLoadRunnable2 implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockKLineDataProvider provider;

    KLineChartLoadRunnable2(StockDetailRequestListener2 stockDetailRequestListener2, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockKLineDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showKLineHigh(this.provider, this.listener.fragment.weekKHighLabel);
        this.listener.fragment.weekKChart.invalidate();
        this.listener.fragment.weekKVolumeChart.invalidate();
        // Tab 3 is the week K-line index that handleResult checks.
        this.listener.fragment.timeTabController.setTabUpdateTime(3, this.provider.updtime);
    }
}
