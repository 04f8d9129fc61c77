package com.caltafen.android.ui.fragment;

import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.entity.market.MarketFragmentInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

// Success callback of the home page request. On success the result is stored in
// homePageInfos, handled on the handler, and the next auto refresh is scheduled;
// otherwise the error message is shown as a toast.
class HomePageDataCallback implements ResponseSucess<MarketFragmentInfo> {
	final HomePageFragment fragment;

	HomePageDataCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRender(int requestCode, RequestTResult<MarketFragmentInfo> result) {
		// The pull indicator is stopped on every result, whether or not it succeeded.
		fragment.listView.stopRefresh();
		if (result.isSuccess()) {
			fragment.listView.setRefreshTime(TimeUtils.getCurrentTime());
			fragment.homePageInfos = (List) result.getT();
			fragment.handler.post(new HomePageSaveRunnable(this));
			// Removing before re-posting keeps at most one autoRefreshTask queued from this path,
			// even when responses overlap.
			fragment.handler.removeCallbacks(fragment.autoRefreshTask);
			// No further refresh is queued when autoRefreshDisabled is set or
			// NetState.openAutoRefresh returns false.
			if (!fragment.autoRefreshDisabled && NetState.openAutoRefresh(fragment.getActivity())) {
				// postDelayed takes milliseconds, so a value of 5000 means the next refresh comes
				// after 5 s.
				long delay = NetState.getRefreshTimer(fragment.getActivity());
				fragment.handler.postDelayed(fragment.autoRefreshTask, delay);
			}
		} else {
			fragment.showToast(result.getMsg());
		}
	}
}
