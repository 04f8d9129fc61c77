package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;

class SalesDepartSearchSuccessCallback implements ResponseCallback.ResponseSucess {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchSuccessCallback(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public void onRender(int requestCode, RequestTResult result) {
        // Refresh is stopped on every outcome, before the result is checked.
        this.activity.resultListView.stopRefresh();
        if (result.isSuccess()) {
            this.activity.displayedList = (ArrayList) result.getT();
            // A null or empty result still replaces displayedList and the list is redrawn empty.
            if (this.activity.displayedList != null && this.activity.displayedList.size() > 0) {
                this.activity.handler.post(new SalesDepartSearchUpdateRunnable(this));
            } else {
                this.activity.handler.post(new SalesDepartSearchClearRunnable(this));
            }
            this.activity.resultListView.setRefreshTime(TimeUtils.getCurrentTime());
            return;
        }
        // On a server-reported error the current list is replaced with an empty one, so history
        // that it may share stays, and redrawn empty through the handler.
        this.activity.displayedList = new ArrayList<String>();
        this.activity.handler.post(new SalesDepartSearchClearRunnable(this));
        this.activity.showBlankToast(result.getMsg());
    }
}
