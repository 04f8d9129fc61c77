/*
 * Item-click handler that starts the detail screen with the whole zf list from quotInfo and the
 * tapped row's position.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

// ZF list item click. Passes zf_list to StockDetailActivity.
class PortfolioZfItemClickListener implements AdapterView.OnItemClickListener {
	final HomePortfolioFragment fragment;

	PortfolioZfItemClickListener(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.mContext, StockDetailActivity.class);
		intent.putParcelableArrayListExtra("STOCK_LIST", fragment.quotInfo.getZf_list());
		// Unlike the portfolio stock list, no 1 is subtracted: the position goes through
		// unchanged, so tapping row 3 selects entry 3.
		intent.putExtra("STOCK_INDEX", position);
		fragment.startActivity(intent);
	}
}
