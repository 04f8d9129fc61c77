/*
 * Handles the stock detail menu: the remove item takes the stock code from the view's StockBase
 * tag and asks PortfolioManager to drop it. Every click, whatever its id, then closes the menu
 * dialog.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.PortfolioManager;

class RemoveStockClickListener implements View.OnClickListener {
	final StockDetailActivity activity;
	RemoveStockClickListener(StockDetailActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_remove://从自选股删除此股票
			StockBase stockBase = (StockBase) v.getTag();
			String stockCode = stockBase.getStockCode();
			PortfolioManager.removeStock(stockCode, activity.stockDataListener);
			break;
		}
		activity.dismissMenuDialog();
	}
}
