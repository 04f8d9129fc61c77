package com.caltafen.android.ui.fragment;

import com.caltafen.android.entity.readings.HomeReadingsInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

// Data-success callback for readings requests. Stops refresh/load indicators,
// sets last-refresh time on success, and posts a new Runnable to the handler
// to apply the fetched data. A failed load-more re-enables the load-more footer.
class ReadingsDataCallback implements ResponseSucess {
	final HomeReadingsFragment fragment;

	ReadingsDataCallback(HomeReadingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRender(int requestCode, RequestTResult result) {
		// Both indicators are stopped on every result, whichever gesture started the request.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		if (!result.isSuccess()) {
			// Only a failed load-more re-enables the footer; a failed pull-down just returns.
			if (fragment.direction == "0") {
				fragment.listView.setLoadMoreClickable(true);
				fragment.listView.setTxtStatus(2);
			}
			return;
		}
		fragment.listView.setRefreshTime(TimeUtils.getCurrentTime());
		final HomeReadingsInfo info = (HomeReadingsInfo) result.getT();
		// A null page is posted as-is; ReadingsApplyRunnable ignores null or empty pages.
		fragment.handler.post(new ReadingsApplyRunnable(this, info));
	}
}
