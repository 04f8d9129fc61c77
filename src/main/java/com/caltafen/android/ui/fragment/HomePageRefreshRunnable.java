package com.caltafen.android.ui.fragment;

// Runnable that requests the home page data again.
class HomePageRefreshRunnable implements Runnable {
	final HomePageFragment fragment;

	HomePageRefreshRunnable(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * This Runnable holds the fragment strongly, so the fragment stays reachable while the
	 * Runnable is queued.
	 */
	@Override
	public void run() {
		fragment.requestHomePage();
	}
}
