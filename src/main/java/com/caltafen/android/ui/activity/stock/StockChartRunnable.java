/*
 * Runnable that loads minute data for the chart activity's current stockCode each time it runs.
 */
package com.caltafen.android.ui.activity.stock;

class StockChartRunnable implements Runnable {
    final StockChartActivity activity;

    StockChartRunnable(StockChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMinuteData(activity.stockCode);
    }
}
