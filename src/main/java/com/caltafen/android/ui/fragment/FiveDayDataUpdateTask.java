/*
 * Runnable that applies a loaded five-day minute provider to the fragment reached through the
 * request listener. It fills the high/low labels and date rows and redraws both charts, then
 * reports the provider's update time for top tab 1.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;

class FiveDayDataUpdateTask implements Runnable {
    final StockDetailRequestListener helper;
    final StockFiveDayMinuteDataProvider provider;

    FiveDayDataUpdateTask(StockDetailRequestListener stockDetailRequestListener, StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider) {
        this.helper = stockDetailRequestListener;
        this.provider = stockFiveDayMinuteDataProvider;
    }

    @Override
    public void run() {
        this.helper.fragment.showFiveDayHighLow(this.provider, this.helper.fragment.minuteHighText, this.helper.fragment.minuteHighPercentText);
        this.helper.fragment.showTextRows(this.provider.dateList);
        this.helper.fragment.minuteLineChart.invalidate();
        this.helper.fragment.minuteBarChart.invalidate();
        // Reporting last lets TabUpdateTracker bring the tab-1 layout forward only after its
        // charts hold the new data.
        this.helper.fragment.topTabController.onTabDataUpdated(1, this.provider.updtime);
    }
}
