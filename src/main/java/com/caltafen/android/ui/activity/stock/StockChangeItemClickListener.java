/*
 * Opens StockDetailActivity from the stock change list, sending the full stockList and the tapped
 * stock's index as intent extras.
 */
package com.caltafen.android.ui.activity.stock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StockChangeItemClickListener implements AdapterView.OnItemClickListener {
    final StockChangeListActivity activity;

    StockChangeItemClickListener(StockChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
        intent.putParcelableArrayListExtra("STOCK_LIST", activity.stockList);
        // Position 0 is the list header, so a tap at position 5 sends STOCK_INDEX 4.
        intent.putExtra("STOCK_INDEX", position - 1);
        activity.startActivity(intent);
    }
}
