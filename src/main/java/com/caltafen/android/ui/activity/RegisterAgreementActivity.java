/*
 * Shows the registration agreement page in a WebView under a title bar whose events go to
 * RegisterAgreementTitleBarListener. The agreement URL is lowercased and gets report parameters
 * from ServiceAnalyticsReport, then loads with that class's extra headers. initViewData is empty,
 * so all setup happens while the content view is built.
 */
package com.caltafen.android.ui.activity;

import android.webkit.WebView;

import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.listener.TitleBarListener;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.view.FlierTitleBarLayout;

public class RegisterAgreementActivity extends BaseQuActivity {

    /**
     * Created together with the field, so it already exists when buildContentView attaches it to
     * the title bar.
     */
    TitleBarListener titleBarListener = new RegisterAgreementTitleBarListener(this);
    private FlierTitleBarLayout titleBar;

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        titleBar = (FlierTitleBarLayout) findViewById(R.id.register_agreement_title_bar);
        titleBar.setTitleBarListener(titleBarListener);
        WebView webView = (WebView) findViewById(R.id.register_agreement_webview);
        String registerUrl = ServiceAnalyticsReport.h5AddReportParam(RequestURL.URL_REGISTER_AGREEMENT.toLowerCase());
        registerUrl = ServiceAnalyticsReport.h5AddReportParam(registerUrl.toLowerCase());
        webView.loadUrl(registerUrl, ServiceAnalyticsReport.getMapHead());

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_agreement;
    }
}
