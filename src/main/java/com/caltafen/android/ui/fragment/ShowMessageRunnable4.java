/*
 * Shows the failure message of a month K-line (1005) request as a toast, posted through the
 * fragment's handler.
 */
package com.caltafen.android.ui.fragment;

class ShowMessageRunnable4 implements Runnable {
    final StockDetailRequestListener2 listener;
    final String message;

    ShowMessageRunnable4(StockDetailRequestListener2 stockDetailRequestListener2, String str) {
        this.listener = stockDetailRequestListener2;
        this.message = str;
    }

    @Override
    public void run() {
        this.listener.fragment.showToast(this.message);
    }
}
