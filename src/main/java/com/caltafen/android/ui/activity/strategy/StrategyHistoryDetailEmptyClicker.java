/*
 * onClick does nothing, so a view given this listener accepts taps without any effect.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyHistoryDetailEmptyClicker implements View.OnClickListener {
    final StrategyHistoryDatailActivity activity;
    StrategyHistoryDetailEmptyClicker(StrategyHistoryDatailActivity activity ) {this.activity = activity;}
    @Override public void onClick(View v) {/* do nothing */}
}
