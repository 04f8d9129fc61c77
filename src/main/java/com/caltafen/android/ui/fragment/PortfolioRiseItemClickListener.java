package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

// Click handler for the "rise" (up) stock list.
// Opens StockDetailActivity with the rise_list from quotInfo and the
// clicked item's position.
class PortfolioRiseItemClickListener implements AdapterView.OnItemClickListener {
	final HomePortfolioFragment fragment;

	PortfolioRiseItemClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		// quotInfo is read at click time, so the list sent is whatever the last stored quotation
		// held.
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getRise_list());
		// position goes straight through as the index into rise_list, without the -1 shift used
		// for the portfolio list.
		intent.putExtra("STOCK_INDEX", position);
		fragment.startActivity(intent);
	}
}
