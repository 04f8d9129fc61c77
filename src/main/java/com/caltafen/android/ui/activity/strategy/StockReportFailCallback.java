/*
 * Failure handler for the stock report request that stops both list indicators at once, then posts
 * StockReportFailToastTask to the activity's handler to close the progress dialog and show the
 * error text.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StockReportFailCallback implements ResponseFailed {
    final StockReportActivity activity;

    StockReportFailCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        this.activity.handler.post(new StockReportFailToastTask(this, str));
    }
}
