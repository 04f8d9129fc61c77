package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

// When the request is cancelled, the list stops its refresh animation.
class HomePageCancelCallback implements ResponseCancel {
	final HomePageFragment fragment;

	HomePageCancelCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A cancel shows no toast and does not reschedule any refresh; only the pull indicator is
	 * stopped.
	 */
	@Override
	public void onCancle(int requestCode) {
		fragment.listView.stopRefresh();
	}
}
