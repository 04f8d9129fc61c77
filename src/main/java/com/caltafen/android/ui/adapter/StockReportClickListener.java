/*
 * Opens StockDetailActivity with the whole report list, starting at the tapped row, so the detail
 * screen can page through all listed stocks.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.strategy.StockList;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import java.util.ArrayList;

class StockReportClickListener implements View.OnClickListener {

            final StockReportAdapter adapter;
            final int position;

            StockReportClickListener(StockReportAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                ArrayList<StockBase> list = new ArrayList<StockBase>();
                StockBase stockBase = new StockBase();
                // Copies every report entry into a StockBase of code and name. For three entries
                // and position 1, the screen receives all three and opens on the second.
                for(int i=0; i<adapter.reportList.size(); i++) {
                    list.add(new StockBase(((StockList) adapter.reportList.get(i)).stock_code, ((StockList) adapter.reportList.get(i)).stock_name));
                }

                Intent i = new Intent(adapter.context, StockDetailActivity.class);
                // StockBase must be Parcelable for putParcelableArrayListExtra to accept the list.
                i.putParcelableArrayListExtra("STOCK_LIST", list);
                i.putExtra("STOCK_INDEX", position);
                adapter.context.startActivity(i);
            }
        }
