/*
 * Each click calls the adapter activity's reqStockholder with the bean's stock_code rather than
 * its name, and the type string "stock". It leaves thisClickThink unchanged.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StockGdglStockClickListener implements View.OnClickListener {
    final StockGdglBean bean;
    final StockGDGLAdapter adapter;

    StockGdglStockClickListener(StockGDGLAdapter adapter, StockGdglBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.reqStockholder(this.bean.stock_code, "stock");
    }
}
