/*
 * Shows a progress dialog while the pressure web page loads and dismisses it at 95 percent. It
 * also copies each page title into the activity's title bar when showWebTitle is set.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caltafen.android.constant.GlobalConfig;

class StockPressureWebChromeClient extends WebChromeClient {
    final StockPressureWebviewActivity activity;

    StockPressureWebChromeClient(StockPressureWebviewActivity stockpressurewebviewactivity) {
        super();
        activity = stockpressurewebviewactivity;
    }

    @Override
    public void onProgressChanged(WebView webview, int i) {
        // This runs on every progress update, so the dialog is shown again each time; from 95
        // onward the dismiss follows straight after.
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        if (i >= 95) {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onReceivedTitle(WebView webview, String s) {
        super.onReceivedTitle(webview, s);
        if (activity.showWebTitle) {
            activity.titleLayout.setVisibility(0);
            activity.titleText.setText(s);
        }
    }
}
