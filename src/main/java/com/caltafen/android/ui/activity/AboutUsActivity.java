package com.caltafen.android.ui.activity;

import android.webkit.WebView;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.adapter.AboutUsAdapter;
import com.caltafen.android.ui.view.CusTitleBarLayout;

import java.util.List;

/**
 * Lists the about-us rows from /app/config/about. The WebView (JavaScript on, a chrome client tied
 * to this activity) is kept in the layout but hidden: that address answers JSON, not a page.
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
	 * Asks for the rows; AboutUsSuccessCallback stores them and calls renderItems.
	 */
	@Override
	protected void initViewData() {
		ReqServerBus.reqAboutUs(this, new ResponseCallback<>(this, new AboutUsSuccessCallback(this)));
	}

	/** The rows from /app/config/about, set by AboutUsSuccessCallback. */
	List items;

	final void renderItems() {
		((ListView) findViewById(R.id.about_us_list)).setAdapter(new AboutUsAdapter(this, items));
	}

}
