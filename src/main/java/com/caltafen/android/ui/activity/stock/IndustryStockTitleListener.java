/*
 * Title bar handler for the industry stock list: the left button closes the activity with finish,
 * while the right button does nothing.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class IndustryStockTitleListener implements TitleBarListener {
    final IndustryStockListActivity activity;

    IndustryStockTitleListener(IndustryStockListActivity activity) {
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
