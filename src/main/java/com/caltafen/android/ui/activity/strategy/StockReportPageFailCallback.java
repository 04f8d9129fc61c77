/*
 * Failure handler for the paged stock report request that stops both list indicators, then posts
 * StockReportPageFailToastTask to the activity's handler with the error text.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StockReportPageFailCallback implements ResponseFailed {
    final StockReportActivity activity;

    StockReportPageFailCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        this.activity.handler.post(new StockReportPageFailToastTask(this, str));
    }
}
