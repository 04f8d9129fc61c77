/*
 * Title bar listener for the search screen: the left button closes the input method and then
 * finishes the activity, while the right button does nothing. Closing the input method comes
 * first, while the activity is still running.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class TitleBarCloseListener implements TitleBarListener {
    private final StockPressureSearchActivity activity;

    TitleBarCloseListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int res, View view) {
        activity.closeInputMethod(activity);
        activity.finish();
    }

    @Override
    public void onRightClicked(int res, View view) {
    }
}
