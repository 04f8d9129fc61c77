/*
 * Shows the failure message of a five-day (1002) request as a toast, run from the handler rather
 * than from the request callback.
 */
package com.caltafen.android.ui.fragment;

class ShowMessageRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final String message;

    ShowMessageRunnable(StockDetailRequestListener2 stockDetailRequestListener2, String str) {
        this.listener = stockDetailRequestListener2;
        this.message = str;
    }

    @Override
    public void run() {
        this.listener.fragment.showToast(this.message);
    }
}
