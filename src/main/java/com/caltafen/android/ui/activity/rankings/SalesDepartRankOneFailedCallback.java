/*
 * When the three-month request fails, only ends tab 1's refresh indicator; no message is shown and
 * threeMonthsNeedReload keeps its value.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankOneFailedCallback implements ResponseCallback.ResponseFailed {
    final SalesDepartRankActivity activity;

    SalesDepartRankOneFailedCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onFailed(int requestCode, String msg) {
        this.activity.stopListRefresh(1);
    }
}
