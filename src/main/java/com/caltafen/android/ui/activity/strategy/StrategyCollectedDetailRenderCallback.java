/*
 * Handles the detail request started by a tap on a collected strategy. On success it wraps the
 * StrategyDetailBean in a Bundle and opens ExecuteStrategyActivity. On failure it toasts the
 * server message. Unlike the list callbacks, it leaves the list view alone.
 */
package com.caltafen.android.ui.activity.strategy;

import android.os.Bundle;

import com.caltafen.android.entity.strategy.StrategyDetailBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class StrategyCollectedDetailRenderCallback implements ResponseSucess {
    final StrategyCollectedActivity activity;

    StrategyCollectedDetailRenderCallback(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        if (request.isSuccess()) {
            StrategyDetailBean detailBean = (StrategyDetailBean) request.getT();
            Bundle b = new Bundle();
            // putSerializable requires StrategyDetailBean to be Serializable. It travels under the
            // key "execute_strategy".
            b.putSerializable("execute_strategy", detailBean);
            this.activity.activitySwitchWithBundle(ExecuteStrategyActivity.class, b);
            return;
        }
        this.activity.showToast(request.getMsg());
    }
}
