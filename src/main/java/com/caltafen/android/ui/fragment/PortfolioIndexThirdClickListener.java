/*
 * Click listener that opens StockDetailActivity on the quotation's whole index list with the third
 * entry, index 2, selected.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class PortfolioIndexThirdClickListener implements View.OnClickListener {
	final HomePortfolioFragment fragment;

	PortfolioIndexThirdClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getIndex_list());
		// quotInfo must be non-null by the time of the click, since getIndex_list() is called on
		// it directly.
		intent.putExtra("STOCK_INDEX", 2);
		fragment.startActivity(intent);
	}
}
