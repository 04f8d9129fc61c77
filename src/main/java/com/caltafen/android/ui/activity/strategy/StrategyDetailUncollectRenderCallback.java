package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Result handler for the uncollect request. It does no UI work itself: on request.isSuccess() it
 * posts the success task to the activity's handler, otherwise the failure task.
 */
class StrategyDetailUncollectRenderCallback implements ResponseSucess {
    final StrategyDetailActivity activity;

    StrategyDetailUncollectRenderCallback(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        if (request.isSuccess()) {
            this.activity.handler.post(new StrategyDetailUncollectSuccessTask(this));
        } else {
            this.activity.handler.post(new StrategyDetailUncollectFailTask(this));
        }
    }
}
