/*
 * Click listener that opens StockDetailActivity on the quotation's whole index list with the first
 * entry, index 0, selected.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class PortfolioIndexFirstClickListener implements View.OnClickListener {
	final HomePortfolioFragment fragment;

	PortfolioIndexFirstClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		// quotInfo is read at click time, so the list comes from the latest successful quotation
		// response the fragment stored.
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getIndex_list());
		intent.putExtra("STOCK_INDEX", 0);
		fragment.startActivity(intent);
	}
}
