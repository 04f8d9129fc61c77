/*
 * Failure handler for the strategy detail request that posts StrategyDetailFailToastTask with the
 * error text to the activity's handler.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StrategyDetailFailCallback implements ResponseFailed {
    final StrategyDetailActivity activity;

    StrategyDetailFailCallback(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.handler.post(new StrategyDetailFailToastTask(this, str));
    }
}
