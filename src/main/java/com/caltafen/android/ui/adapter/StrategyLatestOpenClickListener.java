/*
 * Opens StrategyDetailActivity for the strategy bean captured when the listener was built. Its
 * strategy_id is sent under the key "strategy_id".
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;

class StrategyLatestOpenClickListener implements View.OnClickListener {

            final StrategyLatestAdapter adapter;
            final StrategyListBean bean;

            StrategyLatestOpenClickListener(StrategyLatestAdapter adapter, StrategyListBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.context, StrategyDetailActivity.class);
                // The key must match what StrategyDetailActivity reads. The bean is read at click
                // time.
                intent.putExtra("strategy_id", bean.strategy_id);
                adapter.context.startActivity(intent);
            }
        }
