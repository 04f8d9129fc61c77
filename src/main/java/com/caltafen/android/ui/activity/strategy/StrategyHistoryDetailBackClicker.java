/*
 * Finishes StrategyHistoryDatailActivity when its back control is tapped.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyHistoryDetailBackClicker implements View.OnClickListener {
    final StrategyHistoryDatailActivity activity;
    StrategyHistoryDetailBackClicker(StrategyHistoryDatailActivity activity ) {this.activity = activity;}
    @Override public void onClick(View v) { activity.finish(); }
}
