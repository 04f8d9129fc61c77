/*
 * Holds a week K-line request's error message and, when run, shows it as a toast through the
 * listener's activity.
 */
package com.caltafen.android.ui.activity.stock;

class WeekKErrorToast implements Runnable {

    final StockChartLoadListener listener;
    final String weekKInfo;

    WeekKErrorToast(StockChartLoadListener stockChartLoadListener, String str) {
        this.listener = stockChartLoadListener;
        this.weekKInfo = str;
    }

    public void run() {
        this.listener.activity.showToast(this.weekKInfo);
    }
}
