/*
 * Opens StrategyDetailActivity for a tapped hit-strategy row, reading the strategy_id from the
 * list handed in at construction.
 */
package com.caltafen.android.ui.activity.strategy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.strategy.HittedStrategyBean;

import java.util.List;

class HittedStrategyItemClickListener implements AdapterView.OnItemClickListener {

	final HittedStrategyActivity activity;
	final List<HittedStrategyBean> items;
	
	HittedStrategyItemClickListener(HittedStrategyActivity act, List<HittedStrategyBean> list){
		
		this.activity = act;
		
		this.items = list;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Position 1 opens nothing; position 2 maps to items.get(0) and position 5 to
		// items.get(3).
		if (position == 1) return;
		
		Intent intent = new Intent(this.activity, StrategyDetailActivity.class);

		// 列表项的索引是从2开始的
		intent.putExtra("strategy_id", this.items.get(position-2).strategy_id);

		this.activity.startActivity(intent);
		
	}

}
