package com.caltafen.android.ui.activity.ucenter;

import android.webkit.WebView;

import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.view.CusTitleBarLayout;

/**
 * Shows the about page in a WebView, with JavaScript on and a chrome client tied to this activity.
 */
public class AboutUsActivity extends BaseQuActivity {
	
	@Override
	protected int setContentLayout() {
		return R.layout.about_us_activity;
	}

	@Override
	protected void buildContentView() {
    CusTitleBarLayout titleBar = (CusTitleBarLayout)findViewById(R.id.about_us_title_bar);
    titleBar.setTitleBarListener(new AboutUsTitleBarListener(this));
    
		WebView webView = (WebView)findViewById(R.id.about_us_webView);
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.setWebChromeClient(new AboutUsChromeClient(this));
		webView.loadUrl(RequestURL.URL_ABOUT_US);
	}

	/**
	 * Nothing to fill in here; the WebView fetches its own content in buildContentView.
	 */
	@Override
	protected void initViewData() {
	}

}
