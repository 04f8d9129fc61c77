/*
 * Opens StockReportActivity for a tapped ten-day row with report type "3" and the activity's
 * enterId as strategy id, adding the row's date with every dot removed when that date is present.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.strategy.StraTendayItemBean;

class StrategyTenDayTimesItemClickListener implements AdapterView.OnItemClickListener{

	final StrategyTenDayTimesActivity activity;
	
	
	StrategyTenDayTimesItemClickListener(StrategyTenDayTimesActivity act){
		
		this.activity = act;
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Without an enterId no report can be requested, so the tap is ignored.
		if (TextUtils.isEmpty(activity.enterId) || activity.enterId.length() <= 0) return;
		
		Bundle bundle = new Bundle();

		bundle.putString("REPORT_TYPE", "3");

		bundle.putString("REPORT_STRATEGY_ID", activity.enterId);
		
		// A row without a date still opens the report, just without REPORT_STRATEGY_DATE.
		if (!TextUtils.isEmpty(((StraTendayItemBean) activity.itemList.get(position)).date)){

			bundle.putString("REPORT_STRATEGY_DATE", ((StraTendayItemBean) activity.itemList.get(position)).date.replace(".", ""));
		}
		
		Intent intent = new Intent(activity.mContext, StockReportActivity.class);

		intent.putExtras(bundle);
		
		activity.mContext.startActivity(intent);
		
	}

}
