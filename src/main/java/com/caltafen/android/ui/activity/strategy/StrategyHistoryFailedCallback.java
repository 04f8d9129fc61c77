/*
 * When a history request fails, ends both the refresh and load-more indicators on the history
 * list. The error text is not shown.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyHistoryFailedCallback implements ResponseCallback.ResponseFailed {
    final StrategyHistoryActivity activity;
    StrategyHistoryFailedCallback(StrategyHistoryActivity activity ) {this.activity = activity;}
    @Override public void onFailed(int t, String m) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
