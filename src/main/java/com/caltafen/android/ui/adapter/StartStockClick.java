/*
 * Forwards a click to the adapter's activity, which opens the stock given by the captured bean's
 * code and name.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StartStockClick implements View.OnClickListener {
    final StockGDGLAdapter adapter;
    final StockGdglBean bean;

    StartStockClick(StockGDGLAdapter stockGDGLAdapter, StockGdglBean stockGdglBean) {
        adapter = stockGDGLAdapter;
        bean = stockGdglBean;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read at click time, not when the listener is built.
        adapter.activity.startStock(bean.stock_code, bean.stock_name);
    }
}
