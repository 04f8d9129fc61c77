/*
 * Failure handler for the uncollect request that posts StrategyDetailUncollectFailToastTask with
 * the error text to the activity's handler.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StrategyDetailUncollectFailCallback implements ResponseFailed {
    final StrategyDetailActivity activity;

    StrategyDetailUncollectFailCallback(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.handler.post(new StrategyDetailUncollectFailToastTask(this, str));
    }
}
