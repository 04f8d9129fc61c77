/*
 * When a history request is cancelled, ends both the pull-to-refresh and load-more indicators of
 * the history list and leaves the loaded data untouched.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyHistoryCancelCallback implements ResponseCallback.ResponseCancel {
    final StrategyHistoryActivity activity;
    StrategyHistoryCancelCallback(StrategyHistoryActivity activity ) {this.activity = activity;}
    @Override public void onCancle(int t) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
    }
}
