/*
 * When the hit-strategy request is cancelled, ends both refresh and load-more indicators so the
 * list does not stay in a loading state.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class HittedStrategyCancelCallback implements ResponseCallback.ResponseCancel {

	final HittedStrategyActivity activity;
	
	HittedStrategyCancelCallback(HittedStrategyActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onCancle(int code) {
		
		activity.listView.stopRefresh();

		activity.listView.stopLoadMore();

		
	}

}
