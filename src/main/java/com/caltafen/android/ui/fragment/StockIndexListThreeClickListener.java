/*
 * Opens StockDetailActivity when a row of the turnoverList ranking is tapped, passing the whole
 * turnoverList as STOCK_LIST and the tapped position as STOCK_INDEX; taps are ignored while
 * turnoverList is null.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class StockIndexListThreeClickListener implements AdapterView.OnItemClickListener {
    final StockIndexDetailFragment fragment;

    StockIndexListThreeClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        fragment = stockIndexDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (fragment.turnoverList != null) {
            Intent info = new Intent(fragment.mContext, StockDetailActivity.class);
            info.putParcelableArrayListExtra("STOCK_LIST", fragment.turnoverList);
            // The adapter position is passed unchanged, so it indexes turnoverList only while rows
            // map one-to-one onto list entries.
            info.putExtra("STOCK_INDEX", i);
            fragment.mContext.startActivity(info);
        }
    }
}
