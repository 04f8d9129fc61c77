package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Result of a collect request; both outcomes are posted to handler for the UI update.
 */
class StockReportCollectSuccessCallback implements ResponseCallback.ResponseSucess {
	
	final StockReportActivity activity;
	
	StockReportCollectSuccessCallback(StockReportActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {

		if (t.isSuccess()){
				
			activity.handler.post(new StockReportCollectRunnable(this));

		}else {
			
			activity.handler.post(new StockReportCollectFailedRunnable(this));
			
		}
		
	}
	
}
