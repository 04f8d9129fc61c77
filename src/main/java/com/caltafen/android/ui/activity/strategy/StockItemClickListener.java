/*
 * Opens the stock detail screen from the report list, handing over every stock in the activity's
 * stockList as code/name pairs plus the index of the tapped one.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.strategy.StockList;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import java.util.ArrayList;

class StockItemClickListener implements AdapterView.OnItemClickListener {

	final StockReportActivity activity;
	StockItemClickListener(StockReportActivity act){
		activity = act;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Position 1 does nothing; any other position starts the detail screen.
        if(pos != 1) {

        	ArrayList<StockBase> stockList = new ArrayList<StockBase>();
        	StockBase stock = new StockBase();
        	for (int i=0; i < activity.stockList.size(); ++i) {
        		
        		// Each stockList entry is cast to StockList, so an entry of another type throws
        		// ClassCastException.
        		stock = new StockBase(((StockList) activity.stockList.get(i)).stock_code, ((StockList) activity.stockList.get(i)).stock_name);
        		  
        		stockList.add(stock);            	
        	}

        	Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
            intent.putParcelableArrayListExtra("STOCK_LIST", stockList);
            // List positions run two ahead of stock indexes, so position 5 sends STOCK_INDEX 3.
            intent.putExtra("STOCK_INDEX", pos - 2);
            activity.startActivity(intent);
        }

	}		
}
