/*
 * When a request is cancelled, ends refresh and load-more on bestListView;
 * StrategyLatestCancelRefreshCallback does the same for latestListView.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyLatestCancelCallback implements ResponseCallback.ResponseCancel {

	final StrategyLatestActivity activity;
	
	StrategyLatestCancelCallback(StrategyLatestActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onCancle(int code) {
		
		activity.bestListView.stopRefresh();

		activity.bestListView.stopLoadMore();
		
	}
	
}
