package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

// Click handler for items in the portfolio stock list. On click, opens
// StockDetailActivity with the full current stocks list and the clicked
// item's position (adjusted for the ListView header offset by subtracting 1).
class PortfolioStockItemClickListener implements AdapterView.OnItemClickListener {
	final HomePortfolioFragment fragment;

	PortfolioStockItemClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * For example, tapping the first stock row gives position 1 and STOCK_INDEX 0; the full
	 * current stocks list goes with it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.stocks);
		// 点击position时 因为ListView有表头存在 需要将position-1才是list中的位置
		intent.putExtra("STOCK_INDEX", position - 1);
		fragment.startActivity(intent);
	}
}
