/*
 * Handles the search screen's requests: code 1012 stores the search results and posts a redraw
 * through the activity's handler, and code 1013 marks the screen as searched and posts a retry
 * runnable. Every outcome stops the list's refresh indicator and closes the progress dialog, and
 * failures show a message.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockSearchResult;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;

 class StockSearchRequestListener extends QuRequestListener {
	
	
	 final StockSearchActivity activity;
	
	 StockSearchRequestListener(StockSearchActivity stockSearchActivity) {
		  this.activity = stockSearchActivity;
	}

	@Override
	public void onStart(int requestCode) {
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		onResult(requestCode, (RequestTResult) obj);
	}

	/**
	 * A failed request shows its error text as a toast after stopping the refresh.
	 */
	@Override
	public void onFailed(int requestCode, String errorMessage) {
		activity.dismissProgressDialog();
		activity.listView.stopRefresh();
		activity.showToast(errorMessage);
	}
	
	public void onResult(int requestCode, RequestTResult Result) {
		activity.listView.stopRefresh();
		activity.dismissProgressDialog();
		activity.listView.stopRefresh();
		switch (requestCode) {
			case 1012: {//股票搜索
				if (Result.isSuccess()) {
					// currentResults is replaced here; the list itself is redrawn later through
					// handler.
					activity.currentResults = (ArrayList) Result.getT();
					activity.handler.post(new SearchResultsUpdater(this));
					// The list's refresh time is updated only for successful searches.
					activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
				}else {//网络繁忙，请稍后重试
					// currentResults is replaced with an empty list before it is redrawn, so the
					// history list that it may be stays whole.
					activity.currentResults = new ArrayList<StockSearchResult>();
					activity.handler.post(new SearchRefreshRunnable(this));
					activity.showBlankToast("网络繁忙，请稍后重试");
				}
				break;
			}
			case 1013: {
				if (Result.isSuccess()) {
					// hasSearched is set before the runnable is posted, so it is already true when
					// the posted runnable runs.
					activity.hasSearched = true;
					activity.handler.post(new SearchRetryRunnable(this));
				} else {
					// When a 1013 result fails, its message is shown and nothing is posted.
					activity.showToast(Result.getMsg());
				}
				break;
			}
		}
	}

}
