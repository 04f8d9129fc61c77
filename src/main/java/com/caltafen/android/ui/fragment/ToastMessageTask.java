package com.caltafen.android.ui.fragment;

/**
 * Closes the progress dialog and shows the error text of a failed request when run() executes.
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
        this.helper.fragment.dismissProgressDialog();
        this.helper.fragment.showToast(this.errorMessage);
    }
}
