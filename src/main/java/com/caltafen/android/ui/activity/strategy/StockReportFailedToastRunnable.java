/*
 * On the handler's thread, closes the progress dialog and toasts the server message, falling back
 * to a fixed busy notice when msg is null.
 */
package com.caltafen.android.ui.activity.strategy;

class StockReportFailedToastRunnable  implements Runnable {
	
	final StockReportFailedCallback callback;
	final String str;
	
	StockReportFailedToastRunnable(StockReportFailedCallback cb, String str){
		
		this.callback = cb;
		this.str = str;
		
	}

	@Override
	public void run() {

		callback.activity.dismissProgressDialog();
		
		callback.activity.showToast(str != null ? str : "系统繁忙，请稍后再试");
		
	}

}
