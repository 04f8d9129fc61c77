/*
 * Cancel handler for the collected-strategy list request that stops the list's pull-refresh and
 * load-more indicators so neither stays visible.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class StrategyCollectedCancelCallback implements ResponseCancel {
    final StrategyCollectedActivity activity;

    StrategyCollectedCancelCallback(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int i) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
    }
}
