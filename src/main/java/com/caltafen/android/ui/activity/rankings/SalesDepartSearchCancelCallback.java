/*
 * When a sales-department search request is cancelled, only the result list's refresh animation is
 * stopped, and the shown list stays as it was.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartSearchCancelCallback implements ResponseCallback.ResponseCancel {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchCancelCallback(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public void onCancle(int requestCode) {
        this.activity.resultListView.stopRefresh();
    }
}
