/*
 * Completes a stock report request. It stops both list indicators first, then on success stores
 * the StockReportBean in the activity and binds it. A failed result only toasts request.getMsg().
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.entity.strategy.StockReportBean;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

class StockReportRenderCallback implements ResponseSucess {
    final StockReportActivity activity;

    StockReportRenderCallback(StockReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int i, RequestTResult request) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        if (request.isSuccess()) {
            // The success path sets silentLoad and updates the list's refresh time before the
            // report is read.
            this.activity.silentLoad = true;
            this.activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            this.activity.report = (StockReportBean) request.getT();
            // An empty or null stock_list gives the "no more data" toast only when refreshing is
            // true. For example, a load-more that returns zero stocks shows it, but a refresh does
            // not.
            if (this.activity.report.stock_list == null || (this.activity.report.stock_list != null && this.activity.report.stock_list.size() == 0)) {
                if (this.activity.refreshing) {
                    this.activity.showBlankToast("无更多数据");
                }
            }
            // The report is bound whether or not it held stocks.
            this.activity.bindReport();
            return;
        }
        this.activity.showToast(request.getMsg());
    }
}
