/*
 * When the oversold list request fails, stops both the pull-to-refresh and load-more indicators.
 * The error code and message are not used.
 */
package com.caltafen.android.ui.activity.stocktools;

class StockOverSoldFailedResponse implements com.caltafen.android.listener.ResponseCallback.ResponseFailed {
    final StockOverSoldActivity activity;
    
    StockOverSoldFailedResponse(StockOverSoldActivity stockoversoldactivity) {
        super();
        activity = stockoversoldactivity;
    }
    
    public void onFailed(int i, String s) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
