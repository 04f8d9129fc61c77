/*
 * On click, records the tapped shareholder bean in the adapter's activity. It then asks that
 * activity to request stockholder data for the bean's name with type "manager".
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.entity.stock.StockGdglBean;

class GdglManagerClickListener implements View.OnClickListener {

            final StockGDGLAdapter adapter;
            final StockGdglBean bean;

            GdglManagerClickListener(StockGDGLAdapter adapter, StockGdglBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                // Stored before the request starts, so the bean is already in place when
                // reqStockholder runs.
                adapter.activity.thisClickThink = bean;
                adapter.activity.reqStockholder(bean.name, "manager");
            }
        }
