/*
 * Cancel handler for the latest list: ends refresh and load-more on latestListView so its header
 * and footer return to idle, without touching data.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyLatestCancelRefreshCallback implements ResponseCallback.ResponseCancel {

	final StrategyLatestActivity activity;
	
	StrategyLatestCancelRefreshCallback(StrategyLatestActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onCancle(int code) {
		
		activity.latestListView.stopRefresh();

		activity.latestListView.stopLoadMore();
		
	}

}
