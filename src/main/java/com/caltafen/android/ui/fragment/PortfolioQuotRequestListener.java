package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.QuApplication;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.entity.stock.StockQuotInfo;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

// The quotation request listener for the portfolio tab. Handles the stock quotation
// response by storing quotInfo, persisting it to the local cache, refreshing the
// market card data (handled by refreshMarketData), and scheduling the next auto-refresh.
// If the response code is 10003, sets the logout flag instead of showing a toast.
class PortfolioQuotRequestListener extends QuRequestListener {
	final HomePortfolioFragment fragment;

	PortfolioQuotRequestListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart(int requestCode) {
		// The dialog shows only until the first successful result sets keepRefreshing; after that,
		// reloads run without it.
		if (!fragment.keepRefreshing) {
			fragment.showProgressDialog(true);
		}
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		handleResult(requestCode, (RequestTResult) obj);
	}

	@Override
	public void onFailed(int requestCode, String msg) {
		// A failure only closes the dialog; it shows no toast and leaves autoRefreshTask
		// untouched.
		fragment.dismissProgressDialog();
	}

	public void handleResult(int requestCode, RequestTResult result) {
		fragment.dismissProgressDialog();
		if (result.isSuccess()) {
			// Both flags are set before the null check, so even a null quotation marks the tab as
			// loaded.
			fragment.autoRefreshDisabled = true;
			fragment.keepRefreshing = true;
			fragment.quotInfo = (StockQuotInfo) result.getT();
			if (fragment.quotInfo != null) {
				fragment.cacheDao.saveHomeStockQuotData(fragment.quotInfo);
				// The market container is revealed only on tab 1; on other tabs the data is
				// refreshed without changing its visibility.
				if (fragment.currentTab == 1) {
					fragment.marketContainer.setVisibility(View.VISIBLE);
				}
				fragment.refreshMarketData();
				// Removing first keeps at most one autoRefreshTask queued; none is queued while
				// paused or when openAutoRefresh is false.
				fragment.handler.removeCallbacks(fragment.autoRefreshTask);
				if (!fragment.paused && NetState.openAutoRefresh(fragment.getActivity())) {
					long delay = NetState.getRefreshTimer(fragment.getActivity());
					fragment.handler.postDelayed(fragment.autoRefreshTask, delay);
				}
			}
		} else if (result.getCode() == 10003) {
			// Code 10003 only raises the application-wide logout flag, with no toast.
			QuApplication.instance().setLogout(true);
		} else {
			fragment.showToast(result.getMsg());
		}
	}
}
