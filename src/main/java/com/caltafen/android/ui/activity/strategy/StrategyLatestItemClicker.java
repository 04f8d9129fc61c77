/*
 * Opens StrategyDetailActivity for the tapped item in the latest strategy list, passing its
 * strategy_id.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.strategy.StrategyListBean;

class StrategyLatestItemClicker implements AdapterView.OnItemClickListener {
    final StrategyLatestActivity activity;
    StrategyLatestItemClicker(StrategyLatestActivity activity ) {this.activity = activity;}
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext, StrategyDetailActivity.class);
        // Positions are shifted by one, so adapter position 1 reads latestList element 0.
        intent.putExtra("strategy_id", ((StrategyListBean) activity.latestList.get(position - 1)).strategy_id);
        activity.startActivity(intent);
    }
}
