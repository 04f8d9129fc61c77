/*
 * Runs on the handler after minute data has first been loaded into the minute charts. It shows the
 * deal info and the minute high and percent labels, redraws the price and volume charts, and
 * stores updtime for time tab 0. It also stamps the refresh header and the right label with that
 * same update time.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.utils.TimeUtils;

class MinuteChartLoadRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockMinuteDataProvider provider;

    MinuteChartLoadRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockMinuteDataProvider stockMinuteDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockMinuteDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.showDealInfo(this.provider.stockDealInfo);
        this.listener.fragment.showMinuteHigh(this.provider, this.listener.fragment.minuteHighLabel, this.listener.fragment.minuteHighPercentLabel);
        this.listener.fragment.minuteChart.invalidate();
        this.listener.fragment.minuteVolumeChart.invalidate();
        this.listener.fragment.timeTabController.setTabUpdateTime(0, this.provider.updtime);
        // Both texts come from the same updtime divided by 1000, so the header (HH:mm) and the
        // label (MM-dd HH:mm:ss) always show one moment.
        this.listener.fragment.scrollView.setRefreshTime(TimeUtils.formatTime(this.provider.updtime / 1000, "HH:mm"));
        this.listener.fragment.rightLabel.setText(TimeUtils.formatTime(this.provider.updtime / 1000, "MM-dd HH:mm:ss"));
    }
}
