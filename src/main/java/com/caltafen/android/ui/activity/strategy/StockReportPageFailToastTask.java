/*
 * Runnable posted by StockReportPageFailCallback that closes the progress dialog and shows the
 * failure message as a toast.
 */
package com.caltafen.android.ui.activity.strategy;

class StockReportPageFailToastTask implements Runnable {
    final StockReportPageFailCallback callback;
    final String message;

    StockReportPageFailToastTask(StockReportPageFailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.activity.dismissProgressDialog();
        // A null message is replaced by the fixed "system busy, please try again later" text.
        this.callback.activity.showToast(this.message != null ? this.message : "系统繁忙，请稍后再试");
    }
}
