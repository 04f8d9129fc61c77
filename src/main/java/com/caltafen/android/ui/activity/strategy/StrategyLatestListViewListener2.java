/*
 * Pages the best-strategy list: load-more flags bestLoading and advances bestPage, while refresh
 * restarts at page 1, empties bestList and re-enables load-more.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView;

class StrategyLatestListViewListener2 implements XListView.IXListViewListener{

	final StrategyLatestActivity activity;
	
	StrategyLatestListViewListener2(StrategyLatestActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onLoadMore() {
		
		activity.bestLoading = true;
		
		// The page is bumped before the request, so with bestPage 3 the next call asks for page 4.
		activity.bestPage += 1;

		activity.requestBestStrategy();
	}

	@Override
	public void onRefresh() {
	
		activity.bestLoading = false;
		
		activity.bestPage = 1;
		
		activity.bestList.clear();
		
		activity.bestListView.setPullLoadEnable(true);
		
		activity.requestBestStrategy();
		
	}

}
