/*
 * Title bar handler for the stock report screen: the left button finishes the activity, and a
 * right-button click does nothing.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class StockReportTitleBarListener implements TitleBarListener {

	final StockReportActivity activity;
	
	StockReportTitleBarListener(StockReportActivity act){
			
		this.activity = act;
	}
	
	@Override
	public void onLeftClicked(int id, View view) {
		
		activity.finish();
	}

	@Override
	public void onRightClicked(int id, View view) {
		
	}

}
