/*
 * On a cancelled sales-department detail request, stops the load-more spinner and steps back the
 * page counter that SalesDepartScrollLoadMoreListener raised before sending.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

/**
 * 营业部详情请求取消监听器
 */
class SalesDepartDetailCancelListener implements ResponseCancel {

	final SalesDepartDetailActivity activity;

	SalesDepartDetailCancelListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancle(int type) {
		activity.scrollView.stopLoadMore();
		// The page >= 2 guard keeps the counter at 1 or above; for example, page 3 drops to 2,
		// while page 1 stays 1.
		if (activity.canLoadMore && activity.page >= 2) {
			activity.page -= 1;
		}
	}
}
