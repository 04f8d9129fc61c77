/*
 * On click, takes the Integer stored as the view's tag, passes it to addStockToPortfolio, then
 * reports an analytics click event. A null tag would throw NullPointerException on unboxing.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.manager.ServiceAnalyticsReport;

class StockSearchAddWatchListener implements View.OnClickListener {
    final StockSearchActivity activity;

    StockSearchAddWatchListener(StockSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int tag = (Integer) view.getTag();
        activity.addStockToPortfolio(tag);
        ServiceAnalyticsReport.reportClickedEvent("jiaru_zixuan");
    }
}
