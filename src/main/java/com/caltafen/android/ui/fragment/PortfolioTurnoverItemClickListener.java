/*
 * Item-click handler that starts the detail screen with the whole turnover list and the tapped
 * row's position.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

// Turnover-rank list item click. Passes turnover_list to StockDetailActivity.
class PortfolioTurnoverItemClickListener implements AdapterView.OnItemClickListener {
	final HomePortfolioFragment fragment;

	PortfolioTurnoverItemClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		// Read from quotInfo at click time, so it matches the latest quotation the fragment
		// stored.
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getTurnover_list());
		// position is passed unchanged, whereas PortfolioStockItemClickListener subtracts 1 for
		// its list header.
		intent.putExtra("STOCK_INDEX", position);
		fragment.startActivity(intent);
	}
}
