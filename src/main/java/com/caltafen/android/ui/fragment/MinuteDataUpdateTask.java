/*
 * Runnable that applies a loaded minute-data provider to the stock detail fragment. It sets the
 * deal info, writes the high/low labels into the five-day text views, redraws the five-day charts,
 * reports tab 0's update time and sets two time labels.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.utils.TimeUtils;

class MinuteDataUpdateTask implements Runnable {
    final StockDetailRequestListener helper;
    final StockMinuteDataProvider provider;

    MinuteDataUpdateTask(StockDetailRequestListener stockDetailRequestListener, StockMinuteDataProvider stockMinuteDataProvider) {
        this.helper = stockDetailRequestListener;
        this.provider = stockMinuteDataProvider;
    }

    @Override
    public void run() {
        this.helper.fragment.showDealInfo(this.provider.stockDealInfo);
        this.helper.fragment.showMinuteHighLow(this.provider, this.helper.fragment.fiveDayHighText, this.helper.fragment.fiveDayHighPercentText);
        this.helper.fragment.fiveDayLineChart.invalidate();
        this.helper.fragment.fiveDayBarChart.invalidate();
        // Reporting tab 0 lets TabUpdateTracker bring the five-day layout forward if tab 0 is
        // current. updtime / 1000 is then formatted twice: as HH:mm for the refresh label and as
        // MM-dd HH:mm:ss for changeText.
        this.helper.fragment.topTabController.onTabDataUpdated(0, this.provider.updtime);
        this.helper.fragment.scrollView.setRefreshTime(TimeUtils.formatTime(this.provider.updtime / 1000L, "HH:mm"));
        this.helper.fragment.changeText.setText(TimeUtils.formatTime(this.provider.updtime / 1000L, "MM-dd HH:mm:ss"));
    }
}
