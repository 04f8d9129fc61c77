/*
 * Back-button handler for the web screen. It steps back through the WebView history while there is
 * any, and finishes the activity once there is nothing left to go back to.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

class JumpWebviewBackClickListener implements View.OnClickListener {

    final JumpWebviewActivity activity;

    JumpWebviewBackClickListener(JumpWebviewActivity activity) {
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
