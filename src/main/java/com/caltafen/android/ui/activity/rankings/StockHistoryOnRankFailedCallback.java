package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

/**
 * Network failure: the pull indicators are stopped and items stay as they were. The page advanced
 * by a load-more is taken back, so a retry asks for the same page.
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
        if (this.activity.pageIndex > 1) {
            this.activity.pageIndex = this.activity.pageIndex - 1;
        }
    }
}
