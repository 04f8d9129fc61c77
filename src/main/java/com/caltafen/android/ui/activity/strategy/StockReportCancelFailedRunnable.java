/*
 * Shows the uncollect failure message through showSuccMsg; isFavorite and the button stay
 * unchanged.
 */
package com.caltafen.android.ui.activity.strategy;

class StockReportCancelFailedRunnable  implements Runnable {

	final StockReportCancelSuccessCallback callback;
	
	StockReportCancelFailedRunnable(StockReportCancelSuccessCallback cb){
		
		this.callback = cb;
		
	}
	
	@Override
	public void run() {
		
		callback.activity.showSuccMsg("取消收藏失败，请稍后重试");

		
	}

}
