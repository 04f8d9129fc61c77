/*
 * Click handler that closes the web-view activity it was built with by calling finish on it.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final StockPressureWebviewActivity activity;

    CloseClickListener(StockPressureWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
