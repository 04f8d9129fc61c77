/*
 * Drives the sales-department rank list: a pull-to-refresh reloads whichever tab is shown, and a
 * load-more always pages the three-months list.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

/**
 * 营业部列表监听器
 */
class SalesDepartRankListListener implements IXListViewListener {

	final SalesDepartRankActivity activity;

	SalesDepartRankListListener(SalesDepartRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.reloadCurrentTab();
	}

	@Override
	public void onLoadMore() {
		// The three-months counter is advanced first and copied into currentPage, so
		// requestThreeMonths asks for the new page; for example, page 2 becomes 3.
		activity.threeMonthsPage += 1;
		activity.currentPage = activity.threeMonthsPage;
		activity.requestThreeMonths();
		ServiceAnalyticsReport.reportClickedEvent("shangla_gengduo");
	}
}
