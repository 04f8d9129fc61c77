package com.caltafen.android.manager.stock;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.ServiceAnalyticsReport;

/**
 * Sends the captured analysis data under the five-day minute URL; run it on a looper thread.
 */
class FiveDayMinuteReportTask implements Runnable {
	final StockFiveDayMinuteDataProvider provider;
	final String analysisData;

	FiveDayMinuteReportTask(StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider, String analysisData) {
		super();
		this.provider= stockFiveDayMinuteDataProvider;
		this.analysisData = analysisData;
	}

	@Override
	public void run() {
		ServiceAnalyticsReport.reportAnalysis(RequestURL.URL_STOCK_5DAY_MINUTE, analysisData);
	}
}
