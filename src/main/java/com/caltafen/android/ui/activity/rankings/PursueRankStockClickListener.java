/*
 * Opens StockDetailOnRankActivity for a tapped row of the pursue-rank list, passing that row's
 * stock code and day as extras.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 追涨榜股票点击监听器
 */
class PursueRankStockClickListener implements AdapterView.OnItemClickListener {

	final PursueRankDetailActivity activity;

	PursueRankStockClickListener(PursueRankDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
							long id) {
		Intent intent = new Intent(activity.mContext, StockDetailOnRankActivity.class);
		// The position indexes stockList directly, so the rows in the list view must be in the
		// same order as stockList.
		intent.putExtra("STOCK_DETAIL_ON_RANK_CODE",
				activity.stockList.get(position).code);
		intent.putExtra("STOCK_DETAIL_ON_RANK_DATE",
				activity.stockList.get(position).day);
		activity.startActivity(intent);
	}
}
