/*
 * Opens the sales department detail screen when a list item is tapped. The listener is bound to
 * one bean and uses the tapped position to pick a row of that bean's detail list.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stocktools.StockChanceBean;
import com.caltafen.android.ui.activity.rankings.SalesDepartDetailActivity;

class SalesDepartItemClick implements AdapterView.OnItemClickListener {
    final PursueRankChanceAdapter adapter;
    final StockChanceBean bean;

    SalesDepartItemClick(PursueRankChanceAdapter pursueRankChanceAdapter, StockChanceBean stockChanceBean) {
        adapter = pursueRankChanceAdapter;
        bean = stockChanceBean;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, SalesDepartDetailActivity.class);
        // Sends the first element of the row at the tapped position; for example, position 2 sends
        // element 0 of the third row. The position must index bean.detail, and that row must be
        // non-empty, or get fails.
        intent.putExtra("SALES_DEPART_DETAIL_NAME",
                bean.detail.get(position).get(0));
        adapter.context.startActivity(intent);
    }
}
