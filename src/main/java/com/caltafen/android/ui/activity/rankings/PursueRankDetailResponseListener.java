/*
 * Handles the detail reply for the pursue-rank screen: on success it stamps the pull view's
 * refresh time and hands the body to the activity's showDetail, and on failure it shows the server
 * message through showBlankToast.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.stocktools.LhbFollowDetailBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

/**
 * 追涨榜详情返回监听器
 */
class PursueRankDetailResponseListener
		implements ResponseSucess<LhbFollowDetailBean> {

	final PursueRankDetailActivity activity;

	PursueRankDetailResponseListener(PursueRankDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRender(int type, RequestTResult<LhbFollowDetailBean> result) {
		if (result.isSuccess()) {
			// Set on every success before the body is checked, so a reply with no body still
			// updates the shown refresh time.
			activity.scrollView.setRefreshTime(TimeUtils.getCurrentTime());
			LhbFollowDetailBean newData = result.getT();
			if (newData != null) {
				activity.showDetail(result.getT());
			} else {
				// A successful reply with no body renders nothing and turns off pull-to-load.
				activity.scrollView.setPullLoadEnable(false);
			}
		} else {
			activity.showBlankToast(result.getMsg());
		}
	}
}
