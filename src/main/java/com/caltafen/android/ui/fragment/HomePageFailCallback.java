package com.caltafen.android.ui.fragment;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

// On failure: stops the pull-to-refresh indicator, then posts the error
// message through the fragment's handler. The Runnable null-checks
// the message and falls back to a default Chinese-language error string
// ("系统繁忙，请稍后再试" = "System is busy, please try again later").
class HomePageFailCallback implements ResponseFailed {
	final HomePageFragment fragment;

	HomePageFailCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailed(int requestCode, String msg) {
		fragment.listView.stopRefresh();
		final String message = msg;
		// stopRefresh runs directly in this callback; the dialog dismissal and the toast run later
		// on the handler.
		fragment.handler.post(new HomePageFailToastRunnable(this, message));
	}
}
