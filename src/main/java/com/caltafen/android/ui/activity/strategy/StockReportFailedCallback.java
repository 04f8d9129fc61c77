package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

/**
 * Posts the failure to handler so the toast and dialog dismissal run there.
 */
class StockReportFailedCallback implements ResponseCallback.ResponseFailed {

	final StockReportActivity activity;
	
	StockReportFailedCallback(StockReportActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onFailed(int code, String msg) {
		
		activity.handler.post(new StockReportFailedToastRunnable(this, msg));
		
		
	}

}
