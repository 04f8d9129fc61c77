package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

// Failure callback for readings requests. Stops the list-view refresh/load
// indicators and posts a follow-up Runnable to the handler.
class ReadingsFailCallback implements ResponseFailed {
	final HomeReadingsFragment fragment;

	ReadingsFailCallback(HomeReadingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailed(int requestCode, String msg) {
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		// direction and the load-more footer are left untouched here; everything after stopping
		// the indicators runs in ProgressDismissTask on the handler.
		fragment.handler.post(new ProgressDismissTask(this));
	}
}
