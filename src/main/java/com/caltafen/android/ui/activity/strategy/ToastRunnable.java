/*
 * Dismisses the owner activity's progress dialog and shows the message as a toast, using a fixed
 * fallback text only when the message is null.
 */
package com.caltafen.android.ui.activity.strategy;

class ToastRunnable implements Runnable {

	final StockReportErrorCallback owner;
	final String message;

	ToastRunnable(StockReportErrorCallback own, String msg) {
		owner = own;
		message = msg;
	}

	@Override
	public void run() {
		owner.activity.dismissProgressDialog();
		owner.activity.showToast(message != null ? message : "系统繁忙，请稍后再试");
	}
}
