/*
 * Finishes the first day K-line load on the activity's handler. It updates the moving-average
 * values from the chart's highest visible x index, then moves the chart and its volume chart, with
 * DayKMoveListener notified when the move ends.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class DayKLoadTask implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider kDataUtils;

    DayKLoadTask(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.kDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // h is read before moveToRange changes the view, so the MA values match the view as first
        // laid out.
        int h = this.listener.activity.dayKChart.getHighestVisibleXIndex();
        this.listener.activity.updateDayKMaValues(h);
        // The start argument is getSize() - 60: with 250 entries it is 190, and with fewer than 60
        // it goes negative.
        this.listener.activity.moveToRange(this.listener.activity.dayKChart, this.listener.activity.dayKVolumeChart, this.kDataUtils, this.kDataUtils.getSize() - 60, 60, new DayKMoveListener(this));
    }
}
