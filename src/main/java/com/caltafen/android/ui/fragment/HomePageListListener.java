package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

// Pull-to-refresh listener of the home page list:
//   onRefresh()  → drop the pending auto refresh and re-request the home page
//   onLoadMore() → no-op
class HomePageListListener implements IXListViewListener {
	final HomePageFragment fragment;

	HomePageListListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		// Intentionally empty.
	}

	@Override
	public void onRefresh() {
		// The queued autoRefreshTask is removed first so that a timed refresh does not fire on top
		// of this manual request.
		fragment.handler.removeCallbacks(fragment.autoRefreshTask);
		fragment.requestHomePage();
	}
}
