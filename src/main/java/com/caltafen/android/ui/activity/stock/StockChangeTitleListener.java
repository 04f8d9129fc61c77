/*
 * Title bar handler for the stock change list: the left button finishes the activity, and the
 * right button has no action.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class StockChangeTitleListener implements TitleBarListener {
    final StockChangeListActivity activity;

    StockChangeTitleListener(StockChangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int code, View view) {
        activity.finish();
    }

    @Override
    public void onRightClicked(int code, View view) {
    }
}
