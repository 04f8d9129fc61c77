package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.QuApplication;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;

// Request callback listener for the portfolio stock list.
// Handles three paths:
//   1. Success → stores stocks; a non-empty list refreshes the adapter and shows
//      the portfolio list, an empty one shows the empty view when there is no userId
//   2. Error 10003 → sets the application-wide logout flag
//   3. Other error → shows a toast
// onStart triggers showing the progress dialog. On every result or failure, the
// list view refresh indicator is dismissed.
class PortfolioListRequestListener extends QuRequestListener {
	final HomePortfolioFragment fragment;

	PortfolioListRequestListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(int requestCode) {
		fragment.showProgressDialog(true);
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		handleResult(requestCode, (RequestTResult) obj);
	}

	/**
	 * On tab 0, a failure shows the empty view whatever userId is, unlike the empty-success path.
	 */
	@Override
	public void onFailed(int requestCode, String msg) {
		fragment.dismissProgressDialog();
		fragment.stockListView.stopRefresh();
		if (fragment.currentTab == 0) {
			fragment.emptyPortfolioView.setVisibility(View.VISIBLE);
			fragment.portfolioHeader.setVisibility(View.GONE);
			fragment.portfolioListContainer.setVisibility(View.GONE);
		}
	}

	public void handleResult(int requestCode, RequestTResult result) {
		// The flag is set on every delivered result, including error codes, but not in onFailed.
		fragment.listInitialized = true;
		fragment.dismissProgressDialog();
		fragment.stockListView.stopRefresh();
		// All three sort arrows are hidden on every result; applyActiveSort runs only on success.
		fragment.stockIdSortArrow.setVisibility(View.INVISIBLE);
		fragment.latestPriceSortArrow.setVisibility(View.INVISIBLE);
		fragment.changeSortArrow.setVisibility(View.INVISIBLE);
		if (result.isSuccess()) {
			// The response replaces stocks wholesale, so entries added locally by
			// PortfolioAddStockListener are dropped.
			fragment.stocks = (ArrayList<StockInfo>) result.getT();
			if (fragment.stocks.size() > 0) {
				fragment.refreshPortfolioAdapter();
				fragment.stockListView.setRefreshTime(TimeUtils.getCurrentTime());
				// Visibility changes only on tab 0, so a response that arrives while another tab
				// is showing leaves those views alone.
				if (fragment.currentTab == 0) {
					fragment.emptyPortfolioView.setVisibility(View.GONE);
					fragment.portfolioHeader.setVisibility(View.VISIBLE);
					fragment.portfolioListContainer.setVisibility(View.VISIBLE);
				}
			} else {
				// With an empty list, the empty view appears only when userId is null or empty;
				// otherwise the views keep their current state.
				if (fragment.userId == null || fragment.userId.length() == 0) {
					if (fragment.currentTab == 0) {
						fragment.emptyPortfolioView.setVisibility(View.VISIBLE);
						fragment.portfolioHeader.setVisibility(View.GONE);
						fragment.portfolioListContainer.setVisibility(View.GONE);
					}
				}
				// The adapter may not exist yet in this branch; it is only refreshed here, never
				// created.
				if (fragment.portfolioAdapter != null) {
					fragment.portfolioAdapter.refreshListView(fragment.stocks);
				}
			}
			fragment.applyActiveSort();
		} else if (result.getCode() == 10003) {
			QuApplication.instance().setLogout(true);
		} else {
			fragment.showToast(result.getMsg());
		}
	}
}
