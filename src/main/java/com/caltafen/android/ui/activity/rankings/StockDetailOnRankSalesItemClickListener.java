/*
 * Opens SalesDepartDetailActivity for a tapped row of a buy/sell list, passing that entry's name
 * as the SALES_DEPART_DETAIL_NAME extra.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.rank.BuyAndSell;

import java.util.List;

class StockDetailOnRankSalesItemClickListener implements AdapterView.OnItemClickListener {
    final StockDetailOnRankActivity activity;
    /**
     * Fixed when the listener is built. Rows are indexed by the raw click position with no header
     * offset, so this list must match the adapter's row order.
     */
    final List buyAndSells;

    StockDetailOnRankSalesItemClickListener(StockDetailOnRankActivity activity, List list) {
        this.activity = activity;
        this.buyAndSells = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity.mContext, SalesDepartDetailActivity.class);
        intent.putExtra("SALES_DEPART_DETAIL_NAME", ((BuyAndSell) this.buyAndSells.get(position)).name);
        this.activity.startActivity(intent);
    }
}
