/*
 * On a failed request, ends refresh and load-more on latestListView and shows nothing, so the
 * previously loaded latest items stay visible.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyLatestFailedCallback2 implements ResponseCallback.ResponseFailed {

	
	final StrategyLatestActivity activity;
	
	StrategyLatestFailedCallback2(StrategyLatestActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onFailed(int code, String msg) {
		
		activity.latestListView.stopRefresh();

		activity.latestListView.stopLoadMore();
		
	}

}
