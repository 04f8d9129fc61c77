/*
 * Opens StockDetailActivity when a row of the riseList ranking is tapped, passing the whole
 * riseList as STOCK_LIST and the tapped position as STOCK_INDEX; taps are ignored while riseList
 * is null.
 */
package com.caltafen.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.ui.activity.stock.StockDetailActivity;

class StockIndexListOneClickListener implements AdapterView.OnItemClickListener {
    final StockIndexDetailFragment fragment;

    StockIndexListOneClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        fragment = stockIndexDetailFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (fragment.riseList != null) {
            Intent info = new Intent(fragment.mContext, StockDetailActivity.class);
            info.putParcelableArrayListExtra("STOCK_LIST", fragment.riseList);
            // The adapter position is passed unchanged, so it indexes riseList only while rows map
            // one-to-one onto list entries.
            info.putExtra("STOCK_INDEX", i);
            fragment.mContext.startActivity(info);
        }
    }
}
