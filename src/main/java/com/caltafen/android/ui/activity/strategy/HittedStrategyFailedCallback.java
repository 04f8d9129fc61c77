/*
 * On a failed hit-strategy request, only stops the list's refresh and load-more indicators; no
 * message is shown and the current rows stay.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class HittedStrategyFailedCallback implements ResponseCallback.ResponseFailed {

	final HittedStrategyActivity activity;
	
	HittedStrategyFailedCallback(HittedStrategyActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onFailed(int code, String msg) {
		
		activity.listView.stopRefresh();

		activity.listView.stopLoadMore();

		
	}

}
