package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.view.PullScrollView.PullDownListener;

// Pull-down callback that triggers a fresh quotation load.
class PortfolioPullDownListener implements PullDownListener {
	final HomePortfolioFragment fragment;

	PortfolioPullDownListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * This uses the same loadQuotation entry point as HomePortfolioRefreshRunnable, so manual and
	 * timed reloads take one path.
	 */
	@Override
	public void onPullDown() {
		fragment.loadQuotation();
	}
}
