/*
 * Shows a web page whose URL, optional title, and title-visibility flag come from intent extras
 * keyed by the three constants. JavaScript is enabled, caching is off, and the background is
 * transparent. Before loading, the URL gets an analytics report parameter, and the request carries
 * headers, both from ServiceAnalyticsReport. The back key walks the page's history before leaving
 * the activity.
 */
package com.caltafen.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.manager.ServiceAnalyticsReport;

public class JumpWebviewActivity  extends BaseQuActivity {
    WebView webView;
    public static final String PAGE_URL = "PAGE_URL";
    public static final String SHOW_WEB_TITLE = "SHOW_WEB_TITLE";
    public static final String PAGE_TITLE = "PAGE_TITLE";
    RelativeLayout titleLayout;
    TextView titleView;
    boolean showWebTitle = false;

    @Override
    protected void buildContentView() {
        setMainReportEmpty();
        titleLayout = (RelativeLayout) findViewById(R.id.jumpweb_title);
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(new JumpWebviewBackClickListener(this));
        titleView = (TextView) findViewById(R.id.title_text);
        // The intent must carry extras. A missing PAGE_URL or PAGE_TITLE reads as null, and a
        // missing SHOW_WEB_TITLE reads as false.
        Bundle bundle = getIntent().getExtras();
        String pageTitle = bundle.getString(PAGE_TITLE);
        String url = bundle.getString(PAGE_URL);
        showWebTitle = bundle.getBoolean(SHOW_WEB_TITLE);

        if (pageTitle == null || pageTitle.equals("")) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(pageTitle);
        }
        // The flag can only force the bar visible, never hide it. With an empty title and the flag
        // set, the bar shows with its title text left unchanged.
        if (showWebTitle) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        webView = (WebView) findViewById(R.id.jumpweb_webview);
        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //设置webview属性，并不是每个属性都是必须的

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new JumpWebviewChromeClient(this));
        webView.setWebViewClient(new JumpWebviewUrlClient(this));
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭浏览器的缓存功能
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The background drawable's alpha is also set to zero, on top of the transparent color.
        webView.getBackground().setAlpha(0);
        // The URL keeps its own case, and so does the report parameter appended to it.
        url = ServiceAnalyticsReport.h5AddReportParam(url);
        // The header map applies to this initial load request.
        webView.loadUrl(url, ServiceAnalyticsReport.getMapHead());

    }

    @Override
    protected void initViewData() {
    }

    @Override
    protected int setContentLayout() {
        return   R.layout.activity_widgets;
    }
    @Override
    public void onBackPressed() {
        // Steps back through the WebView's own history first. The activity closes only when no
        // earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
