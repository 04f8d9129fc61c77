package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

// Swipe-to-refresh listener for the portfolio stock list. onLoadMore is a no-op.
class PortfolioListListener implements IXListViewListener {
	final HomePortfolioFragment fragment;

	PortfolioListListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Pull-down here reloads only the stock list; quotations are reloaded through
	 * PortfolioPullDownListener.
	 */
	@Override
	public void onRefresh() {
		fragment.loadStockList();
	}

	@Override
	public void onLoadMore() {
		// Intentionally empty.
	}
}
