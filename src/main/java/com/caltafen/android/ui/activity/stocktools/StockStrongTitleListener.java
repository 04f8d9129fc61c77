/*
 * Finishes the strong-stock activity when the title bar's left button is pressed; the right button
 * is ignored.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class StockStrongTitleListener implements TitleBarListener {
    final StockStrongActivity activity;

    StockStrongTitleListener(StockStrongActivity stockstrongactivity) {
        super();
        activity = stockstrongactivity;
    }

    @Override
    public void onLeftClicked(int i, View view) {
        activity.finish();
    }

    @Override
    public void onRightClicked(int i, View view) {
    }
}
