/*
 * Splash screen that configures Umeng analytics, shows the app version and fades the logo in; what
 * happens after the animation is up to SplashAnimationListener. initViewData is empty, so all of
 * the work happens while the content view is built.
 */
package com.caltafen.android.ui.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class SplashActivity extends BaseQuActivity {
    private Animation fadeInAnimation;
    private ImageView logoView;
    public static final String SHOW_GUIDE_PAGE = "show_guide_page";

    @Override
    protected void initViewData() {}

    @Override
    protected void buildContentView() {
        setMainReportEmpty();

        AnalyticsConfig.setAppkey(this, "YOUR_UMENG_APPKEY");
        MobclickAgent.setDebugMode(false);
        MobclickAgent.updateOnlineConfig(mContext);

        ((TextView) findViewById(R.id.splash_app_version)).setText("For Android v"
                + QuApplication.instance().getVersionName());

        logoView = (ImageView) findViewById(R.id.splash_image_logo);
        // Fades from 30% to full opacity over 2000 ms; setFillAfter keeps the logo fully opaque
        // after the animation ends.
        fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
        fadeInAnimation.setDuration(2000);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setAnimationListener(new SplashAnimationListener(this));
        logoView.startAnimation(fadeInAnimation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the logo's bitmap reference once the activity has been destroyed.
        logoView.setImageBitmap(null);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_splash;
    }
}
