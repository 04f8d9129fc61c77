package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

/**
 * Network failure: only the pull indicators are stopped. Items and pageIndex stay as they were.
 */
class StockHistoryOnRankFailedCallback implements ResponseFailed {
    final StockHistoryOnRankActivity activity;

    StockHistoryOnRankFailedCallback(StockHistoryOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
