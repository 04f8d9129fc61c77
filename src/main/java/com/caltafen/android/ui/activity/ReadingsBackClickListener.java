/*
 * Back-button handler for the readings web screen. It steps back through the WebView history while
 * there is any, and finishes the activity once there is nothing left to go back to.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class ReadingsBackClickListener implements View.OnClickListener {

    final ReadingsWebviewActivity activity;

    ReadingsBackClickListener(ReadingsWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack() == true) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
