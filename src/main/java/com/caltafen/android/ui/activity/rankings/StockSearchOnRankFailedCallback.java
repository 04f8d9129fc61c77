/*
 * On a failed search request, stops the list's refresh indicator and leaves searchResults and the
 * shown results unchanged.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StockSearchOnRankFailedCallback implements ResponseFailed {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankFailedCallback(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        this.activity.listView.stopRefresh();
    }
}
