package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

/**
 * Posts the error message to handler wrapped in a ToastRunnable.
 */
class StockReportErrorCallback implements ResponseCallback.ResponseFailed { 

	final StockReportActivity activity;
	
	StockReportErrorCallback(StockReportActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onFailed(int code, String msg) {
		
		activity.handler.post(new ToastRunnable(this, msg));

		
	}

}
