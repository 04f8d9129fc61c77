/*
 * Closes the over-sold screen by calling finish on the activity passed in when the title bar's
 * left button is pressed; the right button does nothing.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class StockOverSoldTitleListener implements TitleBarListener {
    final StockOverSoldActivity activity;

    StockOverSoldTitleListener(StockOverSoldActivity stockoversoldactivity) {
        super();
        activity = stockoversoldactivity;
    }

    @Override
    public void onLeftClicked(int i, View view) {
        activity.finish();
    }

    @Override
    public void onRightClicked(int i, View view) {
    }
}
