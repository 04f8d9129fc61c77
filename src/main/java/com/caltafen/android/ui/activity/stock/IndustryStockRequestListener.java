/*
 * Drives the loading UI around industry stock requests: a progress dialog appears at start, and
 * every outcome dismisses it and calls stopLoading before anything else. Only task id 1022 is
 * handled. A successful result stamps the refresh time and hands the list, even when null or
 * empty, to onDataLoaded; an unsuccessful one shows its message.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class IndustryStockRequestListener extends QuRequestListener {
    final IndustryStockListActivity activity;

    IndustryStockRequestListener(IndustryStockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(int taskId) {
        // Whether the dialog can be cancelled comes from the global progress_dlg_cancelable
        // setting.
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
    }

    @Override
    public void onSuccess(int taskId, Object result) {
        handleResult(taskId, (RequestTResult) result);
    }

    @Override
    public void onFailed(int taskId, String error) {
        // Failure undoes the same state as success: dialog dismissed and stopLoading called.
        activity.dismissProgressDialog();
        activity.stopLoading();
        activity.showToast(error);
    }

    public void handleResult(int taskId, RequestTResult result) {
        // Cleanup runs before the task id switch, so even unrecognized task ids clear the dialog
        // and the loading state.
        activity.dismissProgressDialog();
        activity.stopLoading();
        switch (taskId) {
            case 1022:
                if (result.isSuccess()) {
                    activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
                    List<StockDealInfo> datas = (List<StockDealInfo>) result.getT();
                    if (datas == null || datas.size() == 0) {
                        activity.showBlankToast("无更多数据");
                    }
                    // Null or empty data is still passed on after the toast, leaving onDataLoaded
                    // to handle it.
                    activity.onDataLoaded(datas);
                } else {
                    activity.showToast(result.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
