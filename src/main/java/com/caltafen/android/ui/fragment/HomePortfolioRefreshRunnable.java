package com.caltafen.android.ui.fragment;

// Runnable that triggers a fresh quotation load.
class HomePortfolioRefreshRunnable implements Runnable {
	final HomePortfolioFragment fragment;

	HomePortfolioRefreshRunnable(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * This Runnable holds the fragment strongly, so the fragment stays reachable while the
	 * Runnable is queued.
	 */
	@Override
	public void run() {
		fragment.loadQuotation();
	}
}
