/*
 * Each click first stores the bean, fixed at construction, in the adapter activity's
 * thisClickThink field. It then calls reqStockholder with the bean's name, this time with the type
 * string "manager" instead of "company".
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class StockGdglManagerClickListener implements View.OnClickListener {
    final StockGdglBean bean;
    final StockGDGLAdapter adapter;

    StockGdglManagerClickListener(StockGDGLAdapter adapter, StockGdglBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.thisClickThink = this.bean;
        this.adapter.activity.reqStockholder(this.bean.name, "manager");
    }
}
