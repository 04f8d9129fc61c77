/*
 * Runnable posted by StockReportFailCallback that closes the activity's progress dialog and shows
 * the failure message as a toast.
 */
package com.caltafen.android.ui.activity.strategy;

class StockReportFailToastTask implements Runnable {
    final StockReportFailCallback callback;
    final String message;

    StockReportFailToastTask(StockReportFailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        this.callback.activity.dismissProgressDialog();
        // A null message falls back to the fixed "system busy, please try again later" text.
        this.callback.activity.showToast(this.message != null ? this.message : "系统繁忙，请稍后再试");
    }
}
