package com.caltafen.android.ui.fragment;

import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;

// Callback listener for the add-stock network request. On success, it searches
// the local stocks list for a duplicate (if found, removes the existing entry),
// then inserts the new stock at position 0 and calls refreshEmptyState().
// On failure, shows a toast with the error message.
class PortfolioAddStockListener extends QuRequestListener {
	final HomePortfolioFragment fragment;

	PortfolioAddStockListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * This request shows no progress dialog.
	 */
	@Override
	public void onStart(int requestCode) {
	}

	@Override
	public void onSuccess(int requestCode, Object obj) {
		handleResult(requestCode, (RequestTResult) obj);
	}

	@Override
	public void onFailed(int requestCode, String msg) {
		fragment.showToast(msg);
	}

	public void handleResult(int requestCode, RequestTResult result) {
		if (result.isSuccess()) {
			fragment.stockSnapshot = (ArrayList<StockInfo>) result.getT();
			// Only the first returned stock is used; a null or empty result leaves stocks as it
			// was.
			if (fragment.stockSnapshot != null && fragment.stockSnapshot.size() > 0) {
				int duplicateIndex = -1;
				// The loop keeps the last matching index, so only that one entry is removed and
				// any earlier duplicates stay.
				for (int i = 0; i < fragment.stocks.size(); i++) {
					if (fragment.stockSnapshot.get(0).getCode().equals(fragment.stocks.get(i).getCode())) {
						duplicateIndex = i;
					}
				}
				if (duplicateIndex != -1) {
					fragment.stocks.remove(duplicateIndex);
				}
				// The added stock always ends up at index 0. For example, [B, A, C] plus A becomes
				// [A, B, C].
				fragment.stocks.add(0, fragment.stockSnapshot.get(0));
				fragment.refreshEmptyState();
			}
		} else {
			fragment.showToast(result.getMsg());
		}
	}
}
