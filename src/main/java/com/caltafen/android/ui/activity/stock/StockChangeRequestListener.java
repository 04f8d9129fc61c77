/*
 * Wraps stock change rank requests in a progress dialog: the dialog opens on start, and both
 * failure and response dismiss it and call stopLoading. A successful response stamps the refresh
 * time and passes the data to the activity's handleResult; an unsuccessful one only toasts its
 * message.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class StockChangeRequestListener extends QuRequestListener {
    final StockChangeListActivity activity;

    StockChangeRequestListener(StockChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(int taskId) {
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        handleResult(taskId, (RequestTResult) result);
    }

    @Override
    public void onFailed(int taskId, String error) {
        activity.dismissProgressDialog();
        activity.stopLoading();
        activity.showToast(error);
    }

    /**
     * No task id is checked here, so any response routed to this listener is treated as a list of
     * StockDealInfo.
     */
    public void handleResult(int taskId, RequestTResult result) {
        activity.dismissProgressDialog();
        activity.stopLoading();
        if (result.isSuccess()) {
            activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            List<StockDealInfo> datas = (List<StockDealInfo>) result.getT();
            // Empty or null data still reaches the activity's handleResult after the toast.
            if (datas == null || datas.size() == 0) {
                activity.showBlankToast("无更多数据");
            }
            activity.handleResult(datas);
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
