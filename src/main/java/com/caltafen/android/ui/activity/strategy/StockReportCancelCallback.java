/*
 * Cancel handler for the stock report request that stops both the pull-refresh and load-more
 * indicators on the activity's list, so neither spinner keeps running.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class StockReportCancelCallback implements ResponseCancel {
    final StockReportActivity activity;

    StockReportCancelCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int i) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
