/*
 * Handles a tap on an add-to-watchlist control: the stock's row index travels in the view tag, the
 * report activity adds that stock, and then an analytics click is logged.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.manager.ServiceAnalyticsReport;

class AddToWatchlistClickListener implements View.OnClickListener {

	final StockReportActivity activity;

	AddToWatchlistClickListener(StockReportActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		int stockIndex = (Integer) v.getTag();
		activity.addToWatchList(stockIndex);
		
		ServiceAnalyticsReport.reportClickedEvent("jiaru_zixuan");
	}
}
