/*
 * Runnable that calls ServiceAnalyticsReport.reportAnalysis with URL_STOCK_BATCH first and
 * URL_STOCK_QUOTATION second; PortfolioQuotationReportRunnable passes the same two in reverse
 * order.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class PortfolioBatchReportRunnable implements Runnable {
	final HomePortfolioFragment fragment;

	PortfolioBatchReportRunnable(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ServiceAnalyticsReport.reportAnalysis(RequestURL.URL_STOCK_BATCH, RequestURL.URL_STOCK_QUOTATION);
	}
}
