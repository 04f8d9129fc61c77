package com.caltafen.android.ui.fragment;

/**
 * Same shape as ToastTask: holds the error text until run() shows it.
 */
class ToastMessageTask implements Runnable {
    final StockDetailRequestListener helper;
    final String errorMessage;

    ToastMessageTask(StockDetailRequestListener stockDetailRequestListener, String str) {
        this.helper = stockDetailRequestListener;
        this.errorMessage = str;
    }

    @Override
    public void run() {
        this.helper.fragment.showToast(this.errorMessage);
    }
}
