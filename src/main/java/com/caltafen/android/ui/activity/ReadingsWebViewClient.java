/*
 * Handles navigation in the readings web screen. After each page loads, it runs a script that
 * passes the page's readNum text to the page's android bridge. Links whose path names one of five
 * sections of the app's site open the matching native activity. Other links on the app's domain
 * are reloaded with the mobile host swapped for the API host, a res_type=html5 parameter added and
 * report headers sent. Everything else returns false and loads normally.
 */
package com.caltafen.android.ui.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.stocktools.StockOverSoldActivity;
import com.caltafen.android.ui.activity.stocktools.StockStrongActivity;
import com.caltafen.android.ui.activity.stocktools.StockholderRelativeActivity;
import com.caltafen.android.ui.activity.strategy.StrategyLatestActivity;

class ReadingsWebViewClient extends WebViewClient {

    final ReadingsWebviewActivity activity;

    ReadingsWebViewClient(ReadingsWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView flush, String s) {
        // ask the page's JS bridge for the read count
        activity.webView.loadUrl("javascript:window.android.getNumber(document.getElementById('readNum').innerText);");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // lowerUrl feeds the host check. tempUrl, which has report parameters added, feeds the
        // path checks and decides which separator to use.
        String lowerUrl = url.toLowerCase();
        String tempUrl = ServiceAnalyticsReport.h5AddReportParam(lowerUrl);
        boolean loaded = true;
        if (tempUrl.contains("stockapp.example") && tempUrl.contains("/lhb")) {
            activity.pageLoaded = true;
            activity.activitySwitch(DragonRankActivity.class);
        } else if (tempUrl.contains("stockapp.example") && tempUrl.contains("/qiangshigu")) {
            activity.activitySwitch(StockStrongActivity.class);
        } else if (tempUrl.contains("stockapp.example") && tempUrl.contains("/chaodiegu")) {
            activity.activitySwitch(StockOverSoldActivity.class);
        } else if (tempUrl.contains("stockapp.example") && tempUrl.contains("/gudong")) {
            activity.activitySwitch(StockholderRelativeActivity.class);
        } else if (tempUrl.contains("stockapp.example") && tempUrl.contains("/regression")) {
            activity.activitySwitch(StrategyLatestActivity.class);
        } else if (isAppHost(lowerUrl)) {
            // Example: a URL with no query gets ?res_type=html5, and one that already has a query
            // gets &res_type=html5.
            String pageUrl = ServiceAnalyticsReport.h5AddReportParam(url).replace("m.stockapp.example", "api.stockapp.example");
            if (tempUrl.contains("?")) {
                view.loadUrl(pageUrl + "&res_type=html5", ServiceAnalyticsReport.getMapHead());
            } else {
                view.loadUrl(pageUrl + "?res_type=html5", ServiceAnalyticsReport.getMapHead());
            }
        } else {
            loaded = false;
        }

        return loaded;
    }

    /**
     * Accepts the app's domain itself or any subdomain of it. A host that only ends in the same
     * letters without the leading dot fails, and so does a URL with no host.
     */
    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals("stockapp.example") || host.endsWith(".stockapp.example"));
    }
}
