/*
 * Cancel handler for the paged stock report request that stops both the refresh and load-more
 * indicators of the activity's list view.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class StockReportPageCancelCallback implements ResponseCancel {
    final StockReportActivity activity;

    StockReportPageCancelCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int i) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
