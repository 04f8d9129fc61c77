/*
 * Click handler that opens StockChartActivity for the index fragment's stock. It passes the stock
 * code and name, the currently selected time tab index, and stock_index 1.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.stock.StockChartActivity;

class OpenChartClickListener implements View.OnClickListener {
    final StockIndexDetailFragment fragment;


    OpenChartClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.mContext, StockChartActivity.class);
        intent.putExtra("stock_code", this.fragment.stockCode);
        intent.putExtra("stock_name", this.fragment.stockName);
        // getCurrentTab is read at click time, so the extra carries whichever time tab is selected
        // when the chart is opened.
        intent.putExtra("TAB_INDEX", this.fragment.timeTabController.getCurrentTab());
        intent.putExtra("stock_index", 1);
        this.fragment.startActivity(intent);
    }
}
