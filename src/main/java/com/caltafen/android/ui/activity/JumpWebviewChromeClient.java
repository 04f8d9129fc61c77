/*
 * Drives the web screen's progress dialog and title from WebView callbacks. Each progress report
 * shows the dialog, and the dialog is dismissed once loading reaches 95 percent. Page titles fill
 * the title bar only when the activity's showWebTitle flag is set.
 */
package com.caltafen.android.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caltafen.android.constant.GlobalConfig;

class JumpWebviewChromeClient extends WebChromeClient {

    final JumpWebviewActivity activity;

    JumpWebviewChromeClient(JumpWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int precent) {
        // The dialog is shown on every report. At 40 it stays up; at 100 it is shown and then
        // dismissed in the same call.
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        if (precent >= 95) {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (activity.showWebTitle) {
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.titleView.setText(title);
        }
    }
}
