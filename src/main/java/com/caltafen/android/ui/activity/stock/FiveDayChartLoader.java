/*
 * Completes the first five-day chart load on the activity's handler. It redraws both charts with
 * the data StockDataManager loaded, sets the date labels, and records tab 1's update time.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;

class FiveDayChartLoader implements Runnable {

    final StockChartLoadListener listener;
    final StockFiveDayMinuteDataProvider fiveDayMinuteDataUtils;

    FiveDayChartLoader(StockChartLoadListener stockChartLoadListener, StockFiveDayMinuteDataProvider stockFiveDayMinuteDataProvider) {
        this.listener = stockChartLoadListener;
        this.fiveDayMinuteDataUtils = stockFiveDayMinuteDataProvider;
    }

    public void run() {
        this.listener.activity.fiveDayChart.invalidate();
        this.listener.activity.fiveDayVolumeChart.invalidate();
        // Only the first load sets these labels from dateList; FiveDayChartRefresher leaves them
        // unchanged.
        this.listener.activity.updateFiveDayLabels(this.fiveDayMinuteDataUtils.dateList);
        this.listener.activity.tabController.setUpdateTime(1, this.fiveDayMinuteDataUtils.updtime);
    }
}
