/*
 * Opens StockChartActivity for the fragment's stock, passing stock_code, stock_name and the
 * current top tab as TAB_INDEX, then logs an analytics click.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.stock.StockChartActivity;

class StockChartClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    StockChartClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.mContext, StockChartActivity.class);
        intent.putExtra("stock_code", fragment.stockCode);
        intent.putExtra("stock_name", fragment.stockName);
        // This is the same value PeriodTabClickListener stores with setCurrentTab, so it ranges
        // from 0 to 5.
        intent.putExtra("TAB_INDEX", fragment.topTabController.getCurrentTab());
        fragment.startActivity(intent);
        ServiceAnalyticsReport.reportClickedEvent("dianji_tu");
    }
}
