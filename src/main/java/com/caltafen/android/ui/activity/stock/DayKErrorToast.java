/*
 * Holds a day K-line request's error message and, when run, shows it as a toast through the
 * listener's activity.
 */
package com.caltafen.android.ui.activity.stock;

class DayKErrorToast implements Runnable {

    final StockChartLoadListener listener;
    final String dayKInfo;

    DayKErrorToast(StockChartLoadListener stockChartLoadListener, String str) {
        this.listener = stockChartLoadListener;
        this.dayKInfo = str;
    }

    public void run() {
        this.listener.activity.showToast(this.dayKInfo);
    }
}
