/*
 * Opens StrategyDetailActivity for the strategy at a fixed row of the home user-center list. It
 * reads the strategy_id from the adapter's items when the click happens.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;

class HomeUserCenterClickListener implements View.OnClickListener {

            final HomeUserCenterAdapter adapter;
            final int position;

            HomeUserCenterClickListener(HomeUserCenterAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
            }

            @Override
            public void onClick(View v) {

                Intent intent_strategy = new Intent(adapter.context, StrategyDetailActivity.class);
                // position is captured when the listener is created. If items shrinks afterwards
                // the lookup can throw IndexOutOfBoundsException, or it can hit a different entry
                // after a reorder. Entries must be UserCenterItemBean.
                intent_strategy.putExtra("strategy_id", ((UserCenterItemBean)adapter.items.get(position)).strategy_id);                         //直接跳转到策略详情界面

                adapter.context.startActivity(intent_strategy);
            }
        }
