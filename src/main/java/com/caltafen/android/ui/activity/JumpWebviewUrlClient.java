/*
 * Intercepts link navigation in the web screen and turns two kinds of links into native screens.
 * Stock-search links that carry stock_id= open the stock search activity. Quote links with a code
 * parameter open the stock detail activity with a one-stock list. Returning true tells the WebView
 * the link was handled; any other link returns false and loads in the page as usual.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.activity.stock.StockSearchActivity;

import java.util.ArrayList;

class JumpWebviewUrlClient extends WebViewClient {

    final JumpWebviewActivity activity;

    JumpWebviewUrlClient(JumpWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Matching runs on the lowercased URL with report parameters added. The checks therefore
        // ignore case, and the extracted code comes out lowercase.
        url = url.toLowerCase();
        url = ServiceAnalyticsReport.h5AddReportParam(url);

        boolean loaded = true;
        if (url.contains("pressure/searchstock")) {
            int pos = url.indexOf("stock_id=");
            if (pos != -1) {
                String id = url.substring(pos + "stock_id=".length());
                activity.activitySwitch(StockSearchActivity.class);
            }
        } else if (url.contains("stocks.sina.cn/sh")) {
            int pos = url.indexOf("code=");
            if (pos != -1) {
                // skip the two characters that follow "code=", and stop at the next parameter
                int start = pos + "code=".length() + 2;
                // Example: for ...code=sh600000&k=1, start lands just past "sh" and end lands on
                // the ampersand, giving 600000. With no later ampersand, the code runs to the end
                // of the URL.
                int end = url.indexOf('&', start);
                String code = url.substring(start, end == -1 ? url.length() : end);
                ArrayList<StockBase> stockList = new ArrayList<>();
                new StockBase();
                stockList.add(new StockBase(code, ""));
                Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
                // The extras carry a one-stock list and index 0, the position of its only entry.
                intent.putParcelableArrayListExtra("STOCK_LIST", stockList);
                intent.putExtra("STOCK_INDEX", 0);
                activity.mContext.startActivity(intent);
            }
        } else {
            loaded = false;
        }

        return loaded;
    }
}
