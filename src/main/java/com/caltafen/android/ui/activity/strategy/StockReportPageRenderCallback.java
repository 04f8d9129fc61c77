/*
 * Handles a finished paged stock report request. Both list indicators are stopped whatever the
 * outcome. On success the result is stored in the activity's report field and bound; otherwise
 * only the server message is shown.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.entity.strategy.StockReportBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

class StockReportPageRenderCallback implements ResponseSucess {
    final StockReportActivity activity;

    StockReportPageRenderCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        if (request.isSuccess()) {
            this.activity.silentLoad = true;
            // silentLoad is set and the refresh time stamped only when the server reports success.
            this.activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            this.activity.report = (StockReportBean) request.getT();
            // A null or empty stock_list shows "no more data" only when refreshing is true, that
            // is after load-more. A page-1 refresh with no stocks shows nothing.
            if (this.activity.report.stock_list == null || (this.activity.report.stock_list != null && this.activity.report.stock_list.size() == 0)) {
                if (this.activity.refreshing) {
                    this.activity.showBlankToast("无更多数据");
                }
            }
            // bindReport runs even for an empty list.
            this.activity.bindReport();
            return;
        }
        this.activity.showToast(request.getMsg());
    }
}
