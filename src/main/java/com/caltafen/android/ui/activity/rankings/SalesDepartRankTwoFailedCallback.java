/*
 * When the half-year request fails, only ends tab 2's refresh indicator; no message is shown and
 * halfYearNeedReload keeps its value.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankTwoFailedCallback implements ResponseCallback.ResponseFailed {
    final SalesDepartRankActivity activity;

    SalesDepartRankTwoFailedCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onFailed(int requestCode, String msg) {
        this.activity.stopListRefresh(2);
    }
}
