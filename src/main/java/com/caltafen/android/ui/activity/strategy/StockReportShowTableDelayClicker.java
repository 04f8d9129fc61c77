/*
 * Switches to table mode, the inverse of the chart clicker: only reportLayout is shown, while
 * hiddenLayout, scrollView and bottomBar become GONE so they take no layout space.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.manager.iDelayClicker;

class StockReportShowTableDelayClicker implements iDelayClicker {

	final StockReportActivity activity;
	
	StockReportShowTableDelayClicker(StockReportActivity act){
			
		this.activity = act;
	}
	
	@Override
	public void delay(Object obj) {
		
		activity.reportLayout.setVisibility(View.VISIBLE);

		activity.hiddenLayout.setVisibility(View.GONE);

		activity.scrollView.setVisibility(View.GONE);
		
		activity.bottomBar.setVisibility(View.GONE);
		
	}

}
