/*
 * On a failed sales-department detail request, ends the load-more spinner and undoes the page
 * step, so the next load-more asks for the same page again.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

/**
 * 营业部详情请求失败监听器
 */
class SalesDepartDetailFailureListener
		implements ResponseFailed {

	final SalesDepartDetailActivity activity;

	SalesDepartDetailFailureListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(int type, String msg) {
		activity.scrollView.stopLoadMore();
		if (activity.canLoadMore && activity.page >= 2) {
			activity.page -= 1;
		}
	}
}
