/*
 * When the strong-stock list's request is cancelled, stops its pull-to-refresh and load-more
 * indicators. The request code is ignored.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockStrongCancelResponse implements com.caltafen.android.listener.ResponseCallback.ResponseCancel {
    final StockStrongActivity activity;

    StockStrongCancelResponse(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onCancle(int i) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
