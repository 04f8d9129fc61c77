/*
 * Opens StrategyHistoryDatailActivity for one history entry, passing the bean's date under the key
 * STRATEGY_HISTORY_DATAIL.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.strategy.StrategyHistoryBean;
import com.caltafen.android.ui.activity.strategy.StrategyHistoryDatailActivity;

class StrategyHistoryClickListener implements View.OnClickListener {

            final StrategyHistoryAdapter adapter;
            final StrategyHistoryBean bean;

            StrategyHistoryClickListener(StrategyHistoryAdapter adapter, StrategyHistoryBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.context, StrategyHistoryDatailActivity.class);
                // The key spelling must match what the detail activity reads; the adapter is used
                // only for its context.
                intent.putExtra("STRATEGY_HISTORY_DATAIL", bean.date);
                adapter.context.startActivity(intent);
            }
        }
