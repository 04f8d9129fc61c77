/*
 * Receives network callbacks for the document list and writes results into the activity's shared
 * docList, choosing how by the activity's loadType. Task ids 1007, 1008 and 1009 share one success
 * path that ends in showDocs. Transport failures and unsuccessful results both toast a message and
 * stop the XListView indicator that matches loadType.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class DocListRequestListener extends QuRequestListener {
    final DocListActivity activity;

    DocListRequestListener(DocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(int taskId) {

    }

    @Override
    public void onSuccess(int taskId, Object result) {
        // The result object is cast to RequestTResult here, so any other type throws
        // ClassCastException before handleResult runs.
        handleResult(taskId, (RequestTResult) result);
    }

    @Override
    public void onFailed(int taskId, String error) {
        activity.showToast(error);
        // A loadType of 0 stops the header refresh indicator; any other value stops the footer
        // load-more indicator.
        if (activity.loadType == 0) activity.listView.stopRefresh();
        else activity.listView.stopLoadMore();
    }

    public void handleResult(int taskId, RequestTResult result) {
        switch (taskId) {
            case 1007:
            case 1008:
            case 1009:
                if (result.isSuccess()) {
                    List<StockDoc> tmp = (List) result.getT();
                    // 0 表示刷新，否则追加到已有列表
                    if (activity.loadType == 0) {
                        activity.docList = tmp;
                        activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
                        // A null page on refresh leaves docList null and only toasts; showDocs
                        // still runs below.
                        if (activity.docList == null) {
                            activity.showBlankToast("无更多数据");
                        }
                    } else {
                        // Appending needs a non-null list, so one is created if an earlier refresh
                        // left docList null; a null page then adds nothing.
                        if (activity.docList == null)
                            activity.docList = new ArrayList<>();
                        if (tmp != null)
                            activity.docList.addAll(tmp);
                    }
                    activity.showDocs();
                } else {
                    activity.showToast(result.getMsg());
                    if (activity.loadType == 0) activity.listView.stopRefresh();
                    else activity.listView.stopLoadMore();
                }

                break;
            default:
                break;
        }

    }
}
