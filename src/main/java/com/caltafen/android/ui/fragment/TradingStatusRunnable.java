/*
 * Sets the left status label from the minute provider. A stock whose is_tp equals 1 gets the first
 * text and the clock is not checked. Otherwise the HHmm value of updtime picks the pre-open,
 * trading, midday-break or closed text.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.utils.TimeUtils;

class TradingStatusRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockMinuteDataProvider provider;

    TradingStatusRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockMinuteDataProvider stockMinuteDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockMinuteDataProvider;
    }

    @Override
    public void run() {
        if (this.provider.stockDealInfo.is_tp == 1) {
            this.listener.fragment.leftLabel.setText("停牌");
            return;
        }
        // Formatting as HHmm and parsing gives a plain int, for example "0930" becomes 930 and
        // "1445" becomes 1445, so the time windows compare as numbers.
        int time = Integer.valueOf(TimeUtils.formatTime(this.provider.updtime / 1000, "HHmm")).intValue();
        if (time >= 0 && time <= 930) {
            this.listener.fragment.leftLabel.setText("未开盘");
        } else if ((time <= 930 || time > 1130) && (time < 1300 || time > 1500)) {
            if (time > 1500 && time < 2400) {
                this.listener.fragment.leftLabel.setText("已收盘");
            } else if (time > 1130 && time < 1300) {
                this.listener.fragment.leftLabel.setText("午间休市");
            }
        } else {
            this.listener.fragment.leftLabel.setText("交易中");
        }
    }
}
