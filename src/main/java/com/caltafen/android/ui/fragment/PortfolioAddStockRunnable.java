/*
 * Runnable that passes its fragment and the stock code of the AddStockEvent it was built with to
 * the static HomePortfolioFragment.refreshPortfolioDetail.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.bus.event.AddStockEvent;

class PortfolioAddStockRunnable implements Runnable {
	final HomePortfolioFragment fragment;
	final AddStockEvent event;

	PortfolioAddStockRunnable(HomePortfolioFragment fragment, AddStockEvent event) {
		this.fragment = fragment;
		this.event = event;
	}

	@Override
	public void run() {
		HomePortfolioFragment.refreshPortfolioDetail(fragment, event.getStockCode());
	}
}
