package com.caltafen.android.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltafen.android.manager.ServiceAnalyticsReport;

/**
 * 网页内嵌界面的WebViewClient
 *
 */
class WebviewUrlClient extends WebViewClient {

    // 网页内嵌界面类对象
    private final WebviewActivity activity;

    /**
     * 构造函数
     * @param activity 网页内嵌界面类对象
     */
    WebviewUrlClient(WebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * 在当前WebView中加载链接，并附加统计参数和请求头
     *
     * @param webView
     * @param string
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String string) {
        // Every link is loaded as given, with report parameters added.
        // Returning true keeps navigation inside this WebView.
        webView.loadUrl(ServiceAnalyticsReport.h5AddReportParam(string), ServiceAnalyticsReport.getMapHead());
        return true;
    }
}
