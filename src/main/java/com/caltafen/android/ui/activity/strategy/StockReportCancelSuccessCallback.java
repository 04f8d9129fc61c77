/*
 * Receives the uncollect response and hands the outcome to a runnable, so the button, flag, bus
 * event and messages change on the handler's thread.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Result of an uncollect request; both outcomes are posted to handler.
 */
class StockReportCancelSuccessCallback implements  ResponseCallback.ResponseSucess{

	final StockReportActivity activity;
	
	StockReportCancelSuccessCallback(StockReportActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {
		
		// Only isSuccess decides the branch; code is ignored.
		if (t.isSuccess()){
				
			activity.handler.post(new StockReportCancelCollectRunnable(this));

		}else {
			
			activity.handler.post(new StockReportCancelFailedRunnable(this));
			
		}
		
	}

}
