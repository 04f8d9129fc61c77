/*
 * Title bar actions for StockDetailOnRankActivity: the left button closes the screen, and the
 * right button reports a click event to analytics, then switches to StockSearchOnRankActivity.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class StockDetailOnRankTitleBarListener implements TitleBarListener {
    final StockDetailOnRankActivity activity;

    StockDetailOnRankTitleBarListener(StockDetailOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int leftLayoutStatus, View leftView) {
        this.activity.finish();
    }

    @Override
    public void onRightClicked(int rightLayoutStatus, View rightView) {
        ServiceAnalyticsReport.reportClickedEvent("gegu_chaxun");
        this.activity.activitySwitch(StockSearchOnRankActivity.class);
    }
}
