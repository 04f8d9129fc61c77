/*
 * When the strong-stock list request fails, stops its refresh and load-more indicators. The
 * failure code and message are not shown.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockStrongFailedResponse implements com.caltafen.android.listener.ResponseCallback.ResponseFailed {
    final StockStrongActivity activity;

    StockStrongFailedResponse(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    public void onFailed(int i, String s) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
