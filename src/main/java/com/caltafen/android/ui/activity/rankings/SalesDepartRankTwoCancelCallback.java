/*
 * When the half-year list request is cancelled, only ends the refresh indicator of tab 2; no data
 * or flags change.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankTwoCancelCallback implements ResponseCallback.ResponseCancel {
    final SalesDepartRankActivity activity;

    SalesDepartRankTwoCancelCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onCancle(int requestCode) {
        this.activity.stopListRefresh(2);
    }
}
