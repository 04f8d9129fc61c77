package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

// Pull-to-refresh listener of the home readings list. The direction field is "1"
// for pull-down refresh (requested from firstPubTime) and "0" for load-more
// (requested from lastPubTime).
class ReadingsListListener implements IXListViewListener {
	final HomeReadingsFragment fragment;

	ReadingsListListener(HomeReadingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		// direction is set before the request because both response callbacks branch on it.
		fragment.direction = "0";
		fragment.requestReadings(fragment.lastPubTime);
	}

	@Override
	public void onRefresh() {
		fragment.direction = "1";
		fragment.requestReadings(fragment.firstPubTime);
	}
}
