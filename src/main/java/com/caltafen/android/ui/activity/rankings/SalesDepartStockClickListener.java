/*
 * Opens StockDetailOnRankActivity for a tapped stock in the sales-department detail, passing its
 * stock_code and day.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 营业部详情股票点击监听器
 */
class SalesDepartStockClickListener implements AdapterView.OnItemClickListener {

	final SalesDepartDetailActivity activity;

	SalesDepartStockClickListener(SalesDepartDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
							long id) {
		Intent intent = new Intent(activity.mContext, StockDetailOnRankActivity.class);
		// The position must line up with activity.stocks, which the response listener fills in
		// page order.
		intent.putExtra("STOCK_DETAIL_ON_RANK_CODE",
				activity.stocks.get(position).stock_code);
		intent.putExtra("STOCK_DETAIL_ON_RANK_DATE",
				activity.stocks.get(position).day);
		activity.startActivity(intent);
	}
}
