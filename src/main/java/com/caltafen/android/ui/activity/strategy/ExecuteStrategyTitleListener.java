/*
 * Title-bar listener for the strategy execution screen: the left button finishes the activity and
 * the right button is ignored.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class ExecuteStrategyTitleListener implements TitleBarListener {

	final ExecuteStrategyActivity activity;

	ExecuteStrategyTitleListener(ExecuteStrategyActivity act) {
		activity = act;
	}

	@Override
	public void onLeftClicked(int layoutId, View view) {
		activity.finish();
	}

	@Override
	public void onRightClicked(int layoutId, View view) {

	}
}
