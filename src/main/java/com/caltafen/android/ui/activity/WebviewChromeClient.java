/*
 * Chrome client for the embedded web screen. It shows the progress dialog while a page loads and,
 * when showWebTitle is set, puts the page title into the title bar.
 */
package com.caltafen.android.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caltafen.android.constant.GlobalConfig;

/**
 * 网页内嵌界面的WebChromeClient
 *
 */
class WebviewChromeClient extends WebChromeClient {

    // 网页内嵌界面类对象
    private final WebviewActivity activity;

    /**
     * 构造函数
     * @param activity 自定义WebviewActivity
     */
    WebviewChromeClient(WebviewActivity activity){
        this.activity = activity;
    }

    /**
     * 加载过程中显示进度框，进度达到95时关闭
     *
     * @param webView
     * @param progress
     */
    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // showProgressDialog is called on every progress update, not only the first, so repeat
        // calls rely on that method's own handling.
        activity.showProgressDialog(GlobalConfig.progress_dlg_cancelable);
        // At 95 or more the dialog is closed in the same call. Progress 40 leaves it showing,
        // while 95 or 100 closes it.
        if(progress>=95) {
            activity.dismissProgressDialog();
        }
    }

    /**
     * 获取网页标题
     *
     * @param webView
     * @param title
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if(activity.showWebTitle) {
            // The title bar becomes visible only once a title arrives. With showWebTitle false,
            // both title views are left untouched.
            activity.titleLayout.setVisibility(View.VISIBLE);
            activity.titleText.setText(title);
        }
    }
}
