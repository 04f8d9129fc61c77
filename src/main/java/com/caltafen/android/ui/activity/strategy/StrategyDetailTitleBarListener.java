package com.caltafen.android.ui.activity.strategy;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

/**
 * Title bar listener for StrategyDetailActivity: the left button finishes the activity, and the
 * right button does nothing.
 */
class StrategyDetailTitleBarListener implements TitleBarListener {
    final StrategyDetailActivity activity;

    StrategyDetailTitleBarListener(StrategyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int index, View view) {
        this.activity.finish();
    }

    @Override
    public void onRightClicked(int index, View view) {
    }
}
