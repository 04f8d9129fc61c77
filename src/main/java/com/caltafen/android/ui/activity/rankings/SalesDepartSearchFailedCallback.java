/*
 * When a sales-department search request fails, only the result list's refresh animation is
 * stopped; the message is not shown and the list is kept.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartSearchFailedCallback implements ResponseCallback.ResponseFailed {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchFailedCallback(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public void onFailed(int requestCode, String msg) {
        this.activity.resultListView.stopRefresh();
    }
}
