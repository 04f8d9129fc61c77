/*
 * Shows the collect failure message via showSuccMsg, leaving isFavorite and the button's drawable
 * as they were.
 */
package com.caltafen.android.ui.activity.strategy;

class StockReportCollectFailedRunnable implements Runnable {
	
	final StockReportCollectSuccessCallback callback;
	
	StockReportCollectFailedRunnable(StockReportCollectSuccessCallback cb){
		
		this.callback = cb;
		
	}

	@Override
	public void run() {
		
		callback.activity.showSuccMsg("收藏失败，请稍后重试");
		
	}

}
