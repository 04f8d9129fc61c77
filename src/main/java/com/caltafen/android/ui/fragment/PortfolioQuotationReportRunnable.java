/*
 * Runnable that calls ServiceAnalyticsReport.reportAnalysis with URL_STOCK_QUOTATION first and
 * URL_STOCK_BATCH second, the reverse of PortfolioBatchReportRunnable's argument order.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class PortfolioQuotationReportRunnable implements Runnable {
	final HomePortfolioFragment fragment;

	PortfolioQuotationReportRunnable(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ServiceAnalyticsReport.reportAnalysis(RequestURL.URL_STOCK_QUOTATION, RequestURL.URL_STOCK_BATCH);
	}
}
