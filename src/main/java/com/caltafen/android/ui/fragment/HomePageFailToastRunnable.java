package com.caltafen.android.ui.fragment;

// Runnable for failed homepage requests. Dismisses the progress dialog,
// then shows a toast with the server-provided message (or a generic fallback
// "系统繁忙，请稍后再试" = "System busy, try again later" when msg is null).
class HomePageFailToastRunnable implements Runnable {
	final HomePageFailCallback parent;
	final String msg;

	HomePageFailToastRunnable(HomePageFailCallback parent, String msg) {
		this.parent = parent;
		this.msg = msg;
	}

	@Override
	public void run() {
		// The dialog is dismissed on every failure, whatever msg holds.
		parent.fragment.dismissProgressDialog();
		// Only null takes the fallback text; an empty msg is passed through unchanged.
		String text = msg != null ? msg : "系统繁忙，请稍后再试";
		parent.fragment.showToast(text);
	}
}
