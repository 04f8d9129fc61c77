/*
 * Intercepts link navigation inside the pressure web page and turns two kinds of URL into native
 * screens, letting every other URL load in the web view. Each URL is first stored on the activity
 * as its current URL. A stock-search link posts a close event on the bus and opens the search
 * activity. A quote link with a code parameter opens the stock detail screen for that one code.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.ClosePressureSearchEvent;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import java.util.ArrayList;

class PressureWebViewClient extends WebViewClient {
    private final StockPressureWebviewActivity activity;

    PressureWebViewClient(StockPressureWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean shouldOverrideUrlLoading = true;
        activity.currentUrl = url;
        // The checks run on a lowercased copy, so they ignore case, but the quote code is cut from
        // the original URL and keeps its case.
        String lowerUrl = url.toLowerCase();
        int index;
        String stockCode;
        StockBase ts;
        ArrayList<StockBase> stocks;
        if (lowerUrl.contains("pressure/searchstock")) {
            index = lowerUrl.indexOf("stock_id=");
            if (index != -1) {
                stockCode = lowerUrl.substring("stock_id=".length() + index);

                BusProvider.getInstance().post(new ClosePressureSearchEvent());
                activity.activitySwitch(StockPressureSearchActivity.class);
            }
        } else if (lowerUrl.contains("stocks.sina.cn/sh")) {
            index = lowerUrl.indexOf("code=");
            if (index != -1) {
                // Skips the parameter name plus two more characters, so for code=ab123&x=1 the
                // start lands on 123; the end is the next ampersand, or the end of the URL when
                // there is none.
                int start = "code=".length() + index + 2;
                int end = url.indexOf('&', start);
                stockCode = url.substring(start, end == -1 ? url.length() : end);
                stocks = new ArrayList<>();
                ts = new StockBase();
                stocks.add(new StockBase(stockCode, ""));

                // The detail screen gets a one-element list and index 0, so it opens on exactly
                // this stock, built with an empty second field.
                Intent intent = new Intent(activity.mContext, StockDetailActivity.class);
                intent.putParcelableArrayListExtra("STOCK_LIST", stocks);
                intent.putExtra("STOCK_INDEX", 0);
                activity.mContext.startActivity(intent);
            }
        } else {
            // Returning false lets the web view load this URL itself.
            shouldOverrideUrlLoading = false;
        }
        return shouldOverrideUrlLoading;
    }
}
