/*
 * Opens StrategyDetailActivity for the captured strategy bean, passing its strategy_id under the
 * key "strategy_id".
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;

class StrategyFragmentDetailClickListener implements View.OnClickListener {

            final StrategyFragmentAdapter adapter;
            final StrategyListBean bean;

            StrategyFragmentDetailClickListener(StrategyFragmentAdapter adapter, StrategyListBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.context, StrategyDetailActivity.class);
                // The key "strategy_id" must match what StrategyDetailActivity reads; the other
                // strategy listeners here use the same key.
                intent.putExtra("strategy_id", bean.strategy_id);
                adapter.context.startActivity(intent);
            }
        }
