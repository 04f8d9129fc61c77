package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

// Fall-rank list item click. Identical structure to PortfolioRiseItemClickListener,
// but passes the fall_list extracted from quotInfo to StockDetailActivity.
class PortfolioFallItemClickListener implements AdapterView.OnItemClickListener {
	final HomePortfolioFragment fragment;

	PortfolioFallItemClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		// quotInfo is read at click time, so the list sent is the one from the last stored
		// quotation.
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getFall_list());
		// position is used without the header shift of -1 that PortfolioStockItemClickListener
		// applies, so it indexes fall_list directly.
		intent.putExtra("STOCK_INDEX", position);
		fragment.startActivity(intent);
	}
}
