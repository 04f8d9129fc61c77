/*
 * Runs the stockholder search for the current input text when message 100 arrives.
 * StockholderSearchTextWatcher sends that message 500 ms after typing and replaces any pending
 * one. Other messages are ignored.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.os.Handler;
import android.os.Message;

class StockholderSearchHandler extends Handler {
    final StockholderRelativeActivity activity;

    StockholderSearchHandler(StockholderRelativeActivity stockholderrelativeactivity) {
        super();
        activity = stockholderrelativeactivity;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what)
        {
        case 100: // 'd'
            activity.requestThink(activity.searchInput.getText().toString());
            break;
        }
    }
}
