/*
 * Click listener that opens StockDetailActivity on the quotation's whole index list with the
 * second entry, index 1, selected.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class PortfolioIndexSecondClickListener implements View.OnClickListener {
	final HomePortfolioFragment fragment;

	PortfolioIndexSecondClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getIndex_list());
		// A fixed index rather than a click position, since a View.OnClickListener gets no
		// position and this listener serves a single view.
		intent.putExtra("STOCK_INDEX", 1);
		fragment.startActivity(intent);
	}
}
