/*
 * Opens StrategyDetailActivity for a collected strategy. It looks up the strategy_id at the
 * captured row position in the adapter's items when the click happens.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;

class StraCollectedClickListener implements View.OnClickListener {

            final StraCollectedAdapter adapter;
            final int position;

            StraCollectedClickListener(StraCollectedAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                Intent intent_strategy = new Intent(adapter.context, StrategyDetailActivity.class);
                // Entries must be UserCenterItemBean. A position past the current list size throws
                // IndexOutOfBoundsException.
                intent_strategy.putExtra("strategy_id", ((UserCenterItemBean)adapter.items.get(position)).strategy_id);                         //直接跳转到策略详情界面

                adapter.context.startActivity(intent_strategy);
            }
        }
