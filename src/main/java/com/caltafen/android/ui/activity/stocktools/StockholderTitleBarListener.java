/*
 * Closes the stockholder relation screen when the title bar's left button is clicked. The right
 * button does nothing.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class StockholderTitleBarListener implements TitleBarListener {
    final StockholderRelativeActivity activity;

    StockholderTitleBarListener(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void onLeftClicked(int i, View view) {
        activity.finish();
    }

    public void onRightClicked(int i, View view) {        
    }
}
