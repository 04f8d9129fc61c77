/*
 * Finishes the first month K-line load on the activity's handler. It updates the moving-average
 * values from the chart's highest visible x index, then moves the chart and its volume chart, with
 * MonthKMoveListener notified when the move ends.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class MonthKLoadTask implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider kDataUtils;

    MonthKLoadTask(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.kDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // Read before moveToRange changes the view, so the MA values match the view as first laid
        // out.
        int h = this.listener.activity.monthKChart.getHighestVisibleXIndex();
        this.listener.activity.updateMonthKMaValues(h);
        // The start argument is getSize() - 60: with 100 entries it is 40, and with fewer than 60
        // it goes negative.
        this.listener.activity.moveToRange(this.listener.activity.monthKChart, this.listener.activity.monthKVolumeChart, this.kDataUtils, this.kDataUtils.getSize() - 60, 60, new MonthKMoveListener(this));
    }
}
