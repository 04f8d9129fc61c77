/*
 * Handles a finished strategy detail request. Both scroll view indicators are stopped whatever the
 * outcome. On success it sets silentRefresh, shows the content layout, stores the
 * StrategyDetailBean and calls bindData. Otherwise it only toasts the server message.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.entity.strategy.StrategyDetailBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class StrategyDetailLoadRenderCallback implements ResponseSucess {
    final StrategyDetailActivity activity;

    StrategyDetailLoadRenderCallback(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        this.activity.scrollView.stopRefresh();
        this.activity.scrollView.stopLoadMore();
        if (request.isSuccess()) {
            this.activity.silentRefresh = true;
            // The content layout becomes visible only after a successful load.
            this.activity.contentLayout.setVisibility(View.VISIBLE);
            this.activity.detailBean = (StrategyDetailBean) request.getT();
            this.activity.bindData();
            return;
        }
        this.activity.showToast(request.getMsg());
    }
}
