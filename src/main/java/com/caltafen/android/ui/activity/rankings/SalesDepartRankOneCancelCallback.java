/*
 * When the three-month list request is cancelled, only ends the refresh indicator of tab 1; no
 * data or flags change.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankOneCancelCallback implements ResponseCallback.ResponseCancel {
    final SalesDepartRankActivity activity;

    SalesDepartRankOneCancelCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onCancle(int requestCode) {
        this.activity.stopListRefresh(1);
    }
}
