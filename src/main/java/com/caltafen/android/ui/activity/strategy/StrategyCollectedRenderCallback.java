/*
 * Handles a finished collected-strategy list request. It stops both list indicators first. On
 * success it stamps the refresh time, sets silentRefresh and passes the HomeUserCenterBean to
 * fillData. Otherwise it toasts the server message.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.entity.strategy.HomeUserCenterBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

class StrategyCollectedRenderCallback implements ResponseSucess {
    final StrategyCollectedActivity activity;

    StrategyCollectedRenderCallback(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        if (request.isSuccess()) {
            this.activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            this.activity.silentRefresh = true;
            HomeUserCenterBean bean = (HomeUserCenterBean) request.getT();
            // A null or empty strategy_list shows "no more data" only when pending is true, that
            // is after load-more. For example, page 3 returning nothing shows it, while a refresh
            // does not.
            if (bean.strategy_list == null || (bean.strategy_list != null && bean.strategy_list.size() == 0)) {
                if (this.activity.pending) {
                    this.activity.showBlankToast("无更多数据");
                }
            }
            // fillData runs even for an empty list.
            this.activity.fillData(bean);
            return;
        }
        this.activity.showToast(request.getMsg());
    }
}
