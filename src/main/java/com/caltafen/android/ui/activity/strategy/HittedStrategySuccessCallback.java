/*
 * Renders a hit-strategy response: stops both list indicators first so they end on success and on
 * server errors alike, then on success shows the header with the date and a count and replaces the
 * list contents, or toasts the server message.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.entity.strategy.HittedStrategyListBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

class HittedStrategySuccessCallback implements ResponseCallback.ResponseSucess {

	final HittedStrategyActivity activity;
	
	HittedStrategySuccessCallback(HittedStrategyActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {
		
		activity.listView.stopRefresh();

		activity.listView.stopLoadMore();
		
		if (t.isSuccess()) {
			
			activity.silentLoad = true;

			activity.listView.setRefreshTime(TimeUtils.getCurrentTime());

			activity.headerLayout.setVisibility(View.VISIBLE);

			HittedStrategyListBean list = (HittedStrategyListBean) t.getT();

			activity.headerTitleView.setText(activity.getDateFromString(list.date));

			// The count is the size of this response, e.g. 7 entries give "7个".
			activity.headerSubtitleView.setText(list.strategy_list.size() + "个");

			// Clear then addAll so a refresh replaces rows instead of appending duplicates.
			activity.hittedList.clear();

			activity.hittedList.addAll(list.strategy_list);

			activity.refreshAdapter(activity.hittedList);
			
		} else {
			
			activity.showToast( t.getMsg());
			
		}
		
	}

}
