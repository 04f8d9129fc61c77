/*
 * Records the clicked bean on the adapter's activity, then asks that activity for stockholder data
 * using the bean's name and the string "company".
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StockholderCompanyClick implements View.OnClickListener {
    final StockGDGLAdapter adapter;
    final StockGdglBean bean;

    StockholderCompanyClick(StockGDGLAdapter stockGDGLAdapter, StockGdglBean stockGdglBean) {
        adapter = stockGDGLAdapter;
        bean = stockGdglBean;
    }

    @Override
    public void onClick(View v) {
        // Assigned before the request, so the field already holds this bean while reqStockholder
        // runs.
        adapter.activity.thisClickThink = bean;
        adapter.activity.reqStockholder(bean.name, "company");
    }
}
