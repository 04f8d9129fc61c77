package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Result handler for the rename request. It keeps the new name so the success task can show it,
 * and posts the success or failure task to the activity's handler.
 */
class StrategyDetailRenameRenderCallback implements ResponseSucess {
    final StrategyDetailActivity activity;
    final String name;

    StrategyDetailRenameRenderCallback(StrategyDetailActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        if (request.isSuccess()) {
            this.activity.handler.post(new StrategyDetailRenameSuccessTask(this));
        } else {
            this.activity.handler.post(new StrategyDetailRenameFailTask(this));
        }
    }
}
