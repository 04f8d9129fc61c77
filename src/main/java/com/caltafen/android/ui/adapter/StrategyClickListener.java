/*
 * Opens a strategy's detail page when its row is tapped. One listener is made per row and holds
 * that row's StrategyList. The click starts StrategyDetailActivity from the adapter's context.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.index.StrategyList;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;

/**
 * Row listener of HomePageStrategyItemAdapter: opens StrategyDetailActivity for the row's strategy.
 */
class StrategyClickListener implements View.OnClickListener {
    final HomePageStrategyItemAdapter adapter;
    final StrategyList strategy;

    StrategyClickListener(HomePageStrategyItemAdapter adapter, StrategyList strategy) {
        this.adapter = adapter;
        this.strategy = strategy;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, StrategyDetailActivity.class);
        // The detail screen gets the strategy through this extra, keyed by STRATEGY_ID and holding
        // strategy_id.
        intent.putExtra(StrategyDetailActivity.STRATEGY_ID, strategy.strategy_id);
        adapter.context.startActivity(intent);
    }
}
