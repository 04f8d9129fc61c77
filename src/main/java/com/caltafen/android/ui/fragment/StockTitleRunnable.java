/*
 * Sets the name label to the stock name followed by its code in small text, built as an HTML
 * fragment and rendered with Html.fromHtml. For example, name ABC and code 123 become ABC(123)
 * with the bracketed part smaller.
 */
package com.caltafen.android.ui.fragment;

import android.text.Html;

import com.caltafen.android.manager.stock.StockMinuteDataProvider;

class StockTitleRunnable implements Runnable {
    final StockDetailRequestListener2 listener;
    final StockMinuteDataProvider provider;

    StockTitleRunnable(StockDetailRequestListener2 stockDetailRequestListener2, StockMinuteDataProvider stockMinuteDataProvider) {
        this.listener = stockDetailRequestListener2;
        this.provider = stockMinuteDataProvider;
    }

    @Override
    public void run() {
        this.listener.fragment.nameLabel.setText(Html.fromHtml(this.provider.stockDealInfo.name + "<small>(" + this.provider.stockDealInfo.code + ")</small>"));
    }
}
