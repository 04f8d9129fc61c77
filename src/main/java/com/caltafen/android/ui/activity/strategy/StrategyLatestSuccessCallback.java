/*
 * Renders a page of latest strategies: stops both indicators, then on success merges the page into
 * latestList, refreshes the view and caches page 1, or toasts the server message on failure.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.db.CacheDao;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class StrategyLatestSuccessCallback implements  ResponseCallback.ResponseSucess{

	final StrategyLatestActivity activity;
	
	StrategyLatestSuccessCallback(StrategyLatestActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {
		
		activity.latestListView.stopRefresh();

		activity.latestListView.stopLoadMore();
		
		if (t.isSuccess()) {
			
			activity.latestSilent = true;
			
			activity.latestListView.setRefreshTime(TimeUtils.getCurrentTime());
			
			List list = new ArrayList();
			
			list = (List) t.getT();
			
			// Page 1 replaces the list and later pages append; the clear happens even when the
			// response is empty.
			if (activity.latestPage==1)  activity.latestList.clear();
			
			if (list != null && list.size() > 0 ) {
				
				activity.latestList.addAll(list);
				activity.refreshLatestList();
				
				// Only the first page is cached: 10 items on page 1 are saved, while a page 2
				// append is not.
				if (activity.latestPage==1){ 
					CacheDao cacheDao = new CacheDao(activity.mContext);
					cacheDao.saveLatestStrategyData(activity.latestList);
				}
					
			}else {
				// An empty page toasts only when latestLoading is set.
				if (activity.latestLoading) activity.showBlankToast("无更多数据");
				
			}
			
		} else {
			
			activity.showToast(t.getMsg());
			
		}
		
	}

}
