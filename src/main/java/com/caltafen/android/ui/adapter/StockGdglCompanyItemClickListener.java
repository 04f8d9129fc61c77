/*
 * Each click first copies the bean, fixed at construction, into the adapter activity's
 * thisClickThink field. It then calls reqStockholder with the bean's name and the type string
 * "company", the same steps as the company click listener.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StockGdglCompanyItemClickListener implements View.OnClickListener {
    final StockGdglBean bean;
    final StockGDGLAdapter adapter;

    StockGdglCompanyItemClickListener(StockGDGLAdapter adapter, StockGdglBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.thisClickThink = this.bean;
        this.adapter.activity.reqStockholder(this.bean.name, "company");
    }
}
