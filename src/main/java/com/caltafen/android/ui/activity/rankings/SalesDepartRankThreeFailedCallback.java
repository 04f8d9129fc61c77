/*
 * When the one-year request fails, only ends tab 3's refresh indicator; no message is shown and
 * oneYearNeedReload keeps its value.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback;

class SalesDepartRankThreeFailedCallback implements ResponseCallback.ResponseFailed {
    final SalesDepartRankActivity activity;

    SalesDepartRankThreeFailedCallback(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onFailed(int requestCode, String msg) {
        this.activity.stopListRefresh(3);
    }
}
