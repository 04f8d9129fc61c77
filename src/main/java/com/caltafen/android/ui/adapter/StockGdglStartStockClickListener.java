/*
 * Each click calls the adapter activity's startStock with the bean's stock_code and stock_name.
 * Unlike the company and manager listeners, it does not touch thisClickThink.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StockGdglStartStockClickListener implements View.OnClickListener {
    final StockGdglBean bean;
    final StockGDGLAdapter adapter;

    StockGdglStartStockClickListener(StockGDGLAdapter adapter, StockGdglBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.startStock(this.bean.stock_code, this.bean.stock_name);
    }
}
