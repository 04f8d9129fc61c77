package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Result of an uncollect request; both outcomes are posted to handler13.
 */
class StockReportCancelSuccessCallback implements  ResponseCallback.ResponseSucess{

	final StockReportActivity activity;
	
	StockReportCancelSuccessCallback(StockReportActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {
		
		if (t.isSuccess()){
				
			activity.handler13.post(new StockReportCancelCollectRunnable(this));

		}else {
			
			activity.handler13.post(new StockReportCancelFailedRunnable(this));
			
		}
		
	}

}
