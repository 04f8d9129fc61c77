/*
 * Switches the report screen to chart mode: scroll view, bottom bar and hidden layout become
 * visible and the report layout is removed; StockReportShowTableDelayClicker sets the opposite
 * states.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.manager.iDelayClicker;

class StockReportShowChartDelayClicker implements iDelayClicker {

	final StockReportActivity activity;
	
	StockReportShowChartDelayClicker(StockReportActivity act){
			
		this.activity = act;
	}
	
	@Override
	public void delay(Object obj) {
		
		activity.scrollView.setVisibility(View.VISIBLE);

		activity.bottomBar.setVisibility(View.VISIBLE);

		activity.hiddenLayout.setVisibility(View.VISIBLE);

		activity.reportLayout.setVisibility(View.GONE);
		
	}

}
