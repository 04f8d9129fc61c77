/*
 * Shows an H5 page in a WebView with JavaScript on and caching off. buildContentView reads the
 * intent extras, adds analytics parameters to the URL, and shows the title bar only when asked. It
 * adds a JavaScript bridge named "android" only when the page's source URL is on an app host.
 * Bridge calls are moved to the UI thread through handler, and back presses walk the WebView
 * history before leaving the activity.
 */
package com.caltafen.android.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.manager.ServiceAnalyticsReport;

/**
 * 信息H5页面
 */
public class ReadingsWebviewActivity extends BaseQuActivity {
	// 请求参数
	public static final String PAGE_URL = "url";
	public static final String PAGE_TITLE = "title";
	public static final String ARTICLE_ID = "article_id";
	public static final String SHOW_WEB_TITLE = "SHOW_WEB_TITLE";

	Handler handler = new Handler();

	WebView webView;
	RelativeLayout titleLayout;
	TextView titleView;
	
	boolean showWebTitle = false;
    String articleId;
    
    /**
     * Bare app host; isAppHost also accepts its subdomains.
     */
    private final String host = "stockapp.example";
    /**
     * Host of the API root, which isAppHost accepts only as an exact match.
     */
    private final String apiHost = Uri.parse(RequestURL.URL_ROOT).getHost();
    private final String resTypeParam = "res_type=html5";
	boolean pageLoaded = false;

	@Override
	protected int setContentLayout() {
		return R.layout.activity_readingsweb;
	}

	@Override
	protected void buildContentView() {
		// readings页面中，不需要上报
		setMainReportEmpty();

		titleLayout = (RelativeLayout)findViewById(R.id.readings_title);
		
		ImageView back = (ImageView) findViewById(R.id.readingsweb_back);
		back.setOnClickListener(new ReadingsBackClickListener(this));

		titleView = (TextView) findViewById(R.id.tv_readingsweb_title);

        // The intent must carry extras, since getExtras() is dereferenced here and on the lines
        // below.
        articleId = getIntent().getExtras().getString(ARTICLE_ID);

		getIntent().getExtras().getString(PAGE_TITLE);
		// urlSource must be non-null, because it is lower-cased for the host check below.
		String urlSource = getIntent().getExtras().getString(PAGE_URL);
		// The URL is loaded in its own case; only the host check reads it lower-cased.
		String url = ServiceAnalyticsReport.h5AddReportParam(urlSource);

		// 是否显示标题
		showWebTitle = getIntent().getExtras().getBoolean(SHOW_WEB_TITLE);
		if (showWebTitle) {
			titleLayout.setVisibility(View.VISIBLE);
		}
		
		webView = (WebView) findViewById(R.id.readingsweb_web);
		webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new ReadingsChromeClient(this));
		if (isAppHost(urlSource.toLowerCase())) {
			webView.addJavascriptInterface(new myGetValueInterface(this, this), "android");
		}
		webView.setWebViewClient(new ReadingsWebViewClient(this));
		// Each load fetches from the network instead of the HTTP cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		// 背景透明（android APP 设置页面背景）
		webView.setBackgroundColor(0); // 当然可以这么记 0 == 透明
		webView.getBackground().setAlpha(0); // 0~255透明度值
		
		// 加载
		webView.loadUrl(url);
		
	}

	private boolean isAppHost(String pageUrl) {
		// Accepts only http or https URLs whose host is the app host, one of its subdomains, or
		// the API host. A null URL, any other scheme, or a missing host returns false.
		if (pageUrl == null) {
			return false;
		}
		Uri uri = Uri.parse(pageUrl);
		String scheme = uri.getScheme();
		String pageHost = uri.getHost();
		if (pageHost == null || !("http".equals(scheme) || "https".equals(scheme))) {
			return false;
		}
		// "m.stockapp.example" matches through the dot suffix, while "xstockapp.example" does not.
		return pageHost.equals(host) || pageHost.equals(apiHost) || pageHost.endsWith("." + host);
	}

	@Override
	protected void initViewData() {

		
	}

	@Override
	public void onBackPressed() {

		// Back goes to the previous page in the WebView while history exists; only after that does
		// the activity handle it.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}

	}

	// js监听
	static class myGetValueInterface {
		Context mctx;
		/**
		 * The activity whose handler receives each bridge call.
		 */
		final ReadingsWebviewActivity activity;

		public myGetValueInterface(ReadingsWebviewActivity activityaArg, Context mctx) {
			this.activity = activityaArg;
			this.mctx = mctx;
		}

		// 被JS调用的
		@JavascriptInterface
		public void getNumber(String homeJson) {
			// JavaScript calls arrive on a WebView thread, not the UI thread. handler moves the work
			// onto the main thread.
			activity.handler.post(new ReadingsNumRunnable(this, homeJson));
		}
	}
}
