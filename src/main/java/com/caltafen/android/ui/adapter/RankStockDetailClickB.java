/*
 * Opens the stock detail screen for one ranking row. The listener captures the adapter and that
 * row's bean, and each click builds an explicit intent carrying the bean's code and day.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.stocktools.StockChanceBean;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;

class RankStockDetailClickB implements View.OnClickListener {
    final PursueRankChanceAdapter adapter;
    final StockChanceBean bean;

    RankStockDetailClickB(PursueRankChanceAdapter pursueRankChanceAdapter, StockChanceBean stockChanceBean) {
        adapter = pursueRankChanceAdapter;
        bean = stockChanceBean;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is used both to target the activity and to launch it. The two
        // extra keys are plain strings, so any reader must use the same spelling.
        Intent intent = new Intent(adapter.context, StockDetailOnRankActivity.class);
        intent.putExtra("STOCK_DETAIL_ON_RANK_CODE",
                bean.code);
        intent.putExtra("STOCK_DETAIL_ON_RANK_DATE",
                bean.day);
        adapter.context.startActivity(intent);
    }
}
