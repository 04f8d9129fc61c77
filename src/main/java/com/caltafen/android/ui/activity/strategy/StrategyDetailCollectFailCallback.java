/*
 * Failure handler for the collect request that posts StrategyDetailCollectFailToastTask with the
 * error text to the activity's handler.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StrategyDetailCollectFailCallback implements ResponseFailed {
    final StrategyDetailActivity activity;

    StrategyDetailCollectFailCallback(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int i, String str) {
        this.activity.handler.post(new StrategyDetailCollectFailToastTask(this, str));
    }
}
