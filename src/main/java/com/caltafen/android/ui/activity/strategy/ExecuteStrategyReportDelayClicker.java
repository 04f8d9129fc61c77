/*
 * When the delayed click fires, opens StockReportActivity with report type "3", the detail's
 * strategy_id and the date field's text with its dots removed by the activity's removeDots.
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Bundle;

import com.caltafen.android.manager.iDelayClicker;

class ExecuteStrategyReportDelayClicker implements iDelayClicker {

	final ExecuteStrategyActivity activity;
	
	ExecuteStrategyReportDelayClicker(ExecuteStrategyActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void delay(Object obj) {
		
		// 执行战法报告查看
		Bundle bundle = new Bundle();

		bundle.putString("REPORT_TYPE", "3");

		bundle.putString("REPORT_STRATEGY_ID", activity.detail.strategy_id);

		// Trim first so blanks around the field's text never reach the date extra.
		String dateText = activity.dateText.getText().toString().trim();

		bundle.putString("REPORT_STRATEGY_DATE", activity.removeDots(dateText));

		activity.activitySwitchWithBundle(StockReportActivity.class, bundle);

		
	}

}
