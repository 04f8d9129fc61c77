/*
 * Runnable that shows the given message as a toast through the fragment reached via the request
 * listener, without closing any dialog.
 */
package com.caltafen.android.ui.fragment;

class ToastTask implements Runnable {
    final StockDetailRequestListener helper;
    final String message;

    ToastTask(StockDetailRequestListener stockDetailRequestListener, String str) {
        this.helper = stockDetailRequestListener;
        this.message = str;
    }

    @Override
    public void run() {
        this.helper.fragment.showToast(this.message);
    }
}
