/*
 * When the oversold list's request is cancelled, stops both its pull-to-refresh and load-more
 * indicators so the list does not stay in a loading state.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockOverSoldCancelResponse implements com.caltafen.android.listener.ResponseCallback.ResponseCancel {
    final StockOverSoldActivity activity;

    StockOverSoldCancelResponse(StockOverSoldActivity stockoversoldactivity) {
        super();
        activity = stockoversoldactivity;
    }

    public void onCancle(int i) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
