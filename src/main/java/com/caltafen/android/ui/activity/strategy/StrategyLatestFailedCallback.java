/*
 * On a failed request, ends the refresh and load-more indicators of bestListView, keeping the list
 * and not showing the message.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;

class StrategyLatestFailedCallback implements ResponseCallback.ResponseFailed {
    final StrategyLatestActivity activity;
    StrategyLatestFailedCallback(StrategyLatestActivity activity ) {this.activity = activity;}
    @Override public void onFailed(int t, String m) {
        activity.bestListView.stopRefresh();
        activity.bestListView.stopLoadMore();
    }
}
