/*
 * When a search request is cancelled, only the list's refresh indicator is stopped; searchResults
 * and the shown rows stay as they were.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class StockSearchOnRankCancelCallback implements ResponseCancel {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankCancelCallback(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int requestCode) {
        this.activity.listView.stopRefresh();
    }
}
