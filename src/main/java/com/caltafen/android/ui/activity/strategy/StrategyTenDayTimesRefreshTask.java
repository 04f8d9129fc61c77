package com.caltafen.android.ui.activity.strategy;

/**
 * Runs on handler and copies extraId into the header before updating the adapter.
 */
class StrategyTenDayTimesRefreshTask implements Runnable {

	final StrategyTenDayTimesSuccessCallback callback;
	
	StrategyTenDayTimesRefreshTask(StrategyTenDayTimesSuccessCallback cb){
		
		this.callback = cb;
		
	}
	
	@Override
	public void run() {
		
		callback.activity.headerText.setText(callback.activity.extraId);
		
		callback.activity.updateAdapter();
		
	}

}
