/*
 * Finishes the first week K-line load on the activity's handler. It updates the moving-average
 * values from the chart's highest visible x index, then moves the chart and its volume chart, with
 * WeekKMoveListener notified when the move ends.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockKLineDataProvider;

class WeekKLoadTask implements Runnable {

    final StockChartLoadListener listener;
    final StockKLineDataProvider weekKDataUtils;

    WeekKLoadTask(StockChartLoadListener stockChartLoadListener, StockKLineDataProvider stockKLineDataProvider) {
        this.listener = stockChartLoadListener;
        this.weekKDataUtils = stockKLineDataProvider;
    }

    public void run() {
        // Read before moveToRange changes the view, so the MA values match the view as first laid
        // out.
        int h = this.listener.activity.weekKChart.getHighestVisibleXIndex();
        this.listener.activity.updateWeekKMaValues(h);
        // The start argument is getSize() - 60: with 150 entries it is 90, and with fewer than 60
        // it goes negative.
        this.listener.activity.moveToRange(this.listener.activity.weekKChart, this.listener.activity.weekKVolumeChart, this.weekKDataUtils, this.weekKDataUtils.getSize() - 60, 60, new WeekKMoveListener(this));
    }
}
