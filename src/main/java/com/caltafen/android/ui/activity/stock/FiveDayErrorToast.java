/*
 * Holds a five-day chart request's error message and, when run, shows it as a toast through the
 * listener's activity.
 */
package com.caltafen.android.ui.activity.stock;

class FiveDayErrorToast implements Runnable {

    final StockChartLoadListener listener;
    final String minuteInfo;

    FiveDayErrorToast(StockChartLoadListener stockChartLoadListener, String str) {
        this.listener = stockChartLoadListener;
        this.minuteInfo = str;
    }

    public void run() {
        this.listener.activity.showToast(this.minuteInfo);
    }
}
