/*
 * When the one-year list request is cancelled, only ends the refresh indicator of tab 3; no data
 * or flags change.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankThreeCancelCallback implements ResponseCallback.ResponseCancel {
    final SalesDepartRankActivity activity;

    SalesDepartRankThreeCancelCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onCancle(int requestCode) {
        this.activity.stopListRefresh(3);
    }
}
