/*
 * In-app browser screen driven by intent extras: the URL to load, an optional title, a flag that
 * forces the title bar to show, and a flag that changes back-key handling. The page gets report
 * parameters and extra headers from ServiceAnalyticsReport, and JavaScript is enabled with caching
 * off.
 */
package com.caltafen.android.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.manager.ActivityStackManager;
import com.caltafen.android.manager.ServiceAnalyticsReport;

public class WebviewActivity extends BaseQuActivity {

    WebView webView;
    RelativeLayout titleLayout;
    public static final String PAGE_URL = "url";
    public static final String PAGE_TITLE = "title";
    public static final String SHOW_WEB_TITLE = "SHOW_WEB_TITLE";
    public static final String PUSH_ACTIVITY = "PUSH_ACTIVITY";
    TextView titleText;

    boolean showWebTitle = false;
    boolean pushActivity;

    @Override
    protected void initViewData() {
    }

    @Override
    protected void buildContentView() {
        setMainReportEmpty();
        titleLayout = (RelativeLayout) findViewById(R.id.webview_title_bar);
        ((ImageView) findViewById(R.id.webview_left)).setOnClickListener(new WebviewBackClickListener(this));

        titleText = (TextView) findViewById(R.id.webview_title_text);
        // The launching intent must carry extras; without any, getExtras() returns null and these
        // calls throw.
        String title = getIntent().getExtras().getString(PAGE_TITLE);
        String pageUrl = getIntent().getExtras().getString(PAGE_URL);
        showWebTitle = getIntent().getExtras().getBoolean(SHOW_WEB_TITLE);
        pushActivity = getIntent().getExtras().getBoolean(
                PUSH_ACTIVITY);
        // A non-empty title shows the bar with that text. A null or empty title hides the bar
        // unless SHOW_WEB_TITLE is true, in which case the bar shows with no title text.
        if (title != null && !title.equals("")) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        if (showWebTitle) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        webView = (WebView) findViewById(R.id.info_web_view);

        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.setWebChromeClient(new WebviewChromeClient(this));
        webView.setWebViewClient(new WebviewUrlClient(this));
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Color 0 plus a zero-alpha background make the WebView transparent, so the layout behind
        // it shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

        pageUrl = ServiceAnalyticsReport.h5AddReportParam(pageUrl);
        webView.loadUrl(pageUrl, ServiceAnalyticsReport.getMapHead());
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's own history before leaving the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With PUSH_ACTIVITY set, the screen simply finishes when ActivityStackManager holds
            // more than one activity; with one or none, activitySwitch to MainActivity runs first.
            // Without the flag, the default back handling applies.
            if (pushActivity) {
                if (ActivityStackManager.getInstance().getSize() > 1) {
                    finish();
                } else {
                    activitySwitch(MainActivity.class);
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }
}
