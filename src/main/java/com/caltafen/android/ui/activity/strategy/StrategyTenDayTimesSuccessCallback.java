/*
 * Stores trigger_times in extraId before posting the refresh task, because that task copies
 * extraId into the header when it runs.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.entity.strategy.StraTendayBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Adds the ten-day summary rows and refreshes the header and list via handler.
 */
class StrategyTenDayTimesSuccessCallback implements  ResponseCallback.ResponseSucess {

	final StrategyTenDayTimesActivity activity;
	
	StrategyTenDayTimesSuccessCallback(StrategyTenDayTimesActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onRender(int code, RequestTResult t) {
		
		if (t.isSuccess()) {
			
			StraTendayBean bean = (StraTendayBean) t.getT();
			
			activity.extraId = bean.trigger_times;
			
			// A null or empty summary posts nothing, so extraId is updated but the header keeps
			// its old text.
			if (bean.summary != null && bean.summary.size() > 0) {

				// Rows are appended, not replaced, so repeated successful responses accumulate in
				// itemList.
				activity.itemList.addAll(bean.summary);
				
				// 更新UI
				activity.handler.post(new StrategyTenDayTimesRefreshTask(this));

			}
			
		} else {
			
			activity.showToast(t.getMsg());
			
		}
		
	}
	

}
