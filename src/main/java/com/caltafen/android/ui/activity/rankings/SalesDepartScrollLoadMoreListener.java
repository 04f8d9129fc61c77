/*
 * Handles pull events on the sales-department detail scroll view, where only load-more does
 * anything.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

/**
 * 营业部详情加载更多监听器
 */
class SalesDepartScrollLoadMoreListener
		implements IXScrollViewListener {

	final SalesDepartDetailActivity activity;

	SalesDepartScrollLoadMoreListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The click is reported even when paging is already off.
		ServiceAnalyticsReport.reportClickedEvent("shangla_gengduo");
		if (activity.canLoadMore) {
			// The page is raised before the request, and the cancel and failure listeners lower it
			// again when the request does not complete.
			activity.page += 1;
			activity.requestDetail();
		}
	}
}
