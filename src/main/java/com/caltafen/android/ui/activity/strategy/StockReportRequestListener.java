/*
 * Drives the stock report request: onStart shows a progress dialog, and both onResult and onFailed
 * dismiss it and stop the list's refresh and load-more indicators before they re-bind rows or show
 * a toast.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

class StockReportRequestListener extends QuRequestListener {
	final StockReportActivity activity;
	StockReportRequestListener(StockReportActivity act){
		activity = act;
	}
	
	/**
	 * Reached from onSuccess, whose cast to RequestTResult throws ClassCastException for any other
	 * payload type.
	 */
	public void onResult(int requestId, RequestTResult result) {
		activity.dismissProgressDialog();

		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		if (result.isSuccess()) {
			// On success, the current stockList rows are bound again. Otherwise
			// the server message is shown.
			activity.showStockList(activity.stockList);
		} else {
			activity.showToast(result.getMsg());
		}
	}

	@Override
	public void onFailed(int requestId, String errorMsg) {
		// Does the same cleanup as onResult so a failed request never leaves the dialog or the
		// list's indicators running.
		activity.dismissProgressDialog();
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		
		activity.showToast(errorMsg);
	}

	@Override
	public void onStart(int requestId) {
		activity.showProgressDialog(true);
	}

	@Override
	public void onSuccess(int requestId, Object data) {
		onResult(requestId, (RequestTResult) data);
	}
}
