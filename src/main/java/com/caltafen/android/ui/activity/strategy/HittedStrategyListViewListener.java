/*
 * Pull-to-refresh and load-more both call requestData with no paging state, so each gesture
 * repeats the same request, whose success callback replaces the whole list.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.widget.xlistview.XListView;

class HittedStrategyListViewListener implements XListView.IXListViewListener {

	final HittedStrategyActivity activity;
	
	HittedStrategyListViewListener(HittedStrategyActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onLoadMore() {
		
		this.activity.requestData();
	}

	@Override
	public void onRefresh() {
		
		this.activity.requestData();
		
	}

}
