/*
 * Holds a minute chart request's error message and, when run, shows it as a toast through the
 * listener's activity.
 */
package com.caltafen.android.ui.activity.stock;

class MinuteErrorToast implements Runnable {

    final StockChartLoadListener listener;
    final String info;

    MinuteErrorToast(StockChartLoadListener stockChartLoadListener, String str) {
        this.listener = stockChartLoadListener;
        this.info = str;
    }

    public void run() {
        this.listener.activity.showToast(this.info);
    }
}
