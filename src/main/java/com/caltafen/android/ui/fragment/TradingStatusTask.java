/*
 * Runnable that sets the fragment's priceText to a market session label, based on the provider's
 * is_tp flag and its update time.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.utils.TimeUtils;

class TradingStatusTask implements Runnable {
    final StockDetailRequestListener helper;
    final StockMinuteDataProvider provider;

    TradingStatusTask(StockDetailRequestListener stockDetailRequestListener, StockMinuteDataProvider stockMinuteDataProvider) {
        this.helper = stockDetailRequestListener;
        this.provider = stockMinuteDataProvider;
    }

    @Override
    public void run() {
        // is_tp equal to 1 shows 停牌 (suspended). Any other value picks a label from the update
        // time's HHmm read as an integer. For example, 09:30 gives 930 and 未开盘 (not open), 09:45
        // gives 945 and 交易中 (trading), 12:10 gives 1210 and 午间休市 (midday break), and 15:01 gives
        // 1501 and 已收盘 (closed).
        if (this.provider.stockDealInfo.is_tp != 1) {
            int timeInDay = Integer.valueOf(TimeUtils.formatTime(this.provider.updtime / 1000L, "HHmm")).intValue();
            if (timeInDay >= 0 && timeInDay <= 930) {
                this.helper.fragment.priceText.setText("未开盘");
            } else if ((timeInDay > 930 && timeInDay <= 1130) || (timeInDay >= 1300 && timeInDay <= 1500)) {
                this.helper.fragment.priceText.setText("交易中");
            } else if (timeInDay > 1500 && timeInDay < 2400) {
                this.helper.fragment.priceText.setText("已收盘");
            } else if (timeInDay > 1130 && timeInDay < 1300) {
                this.helper.fragment.priceText.setText("午间休市");
            }
        } else {
            this.helper.fragment.priceText.setText("停牌");
        }
    }
}
