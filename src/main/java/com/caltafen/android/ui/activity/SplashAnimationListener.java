/*
 * When the splash animation ends, opens either the guide screen or the main screen based on a
 * stored flag, then finishes the splash screen. Start and repeat events do nothing.
 */
package com.caltafen.android.ui.activity;

import android.view.animation.Animation;

import com.caltafen.library.utils.PreferencesUtils;

/**
 * “闪屏”界面的动画监听器
 *
 */
class SplashAnimationListener implements Animation.AnimationListener {

    // “闪屏”界面类对象
    private final SplashActivity activity;

    /**
     * 构造函数
     * @param activity “闪屏”界面类对象
     */
    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 动画开始监听
     *
     * @param animation
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * 动画重复监听
     *
     * @param animation
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 动画结束监听
     *
     * @param animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The flag defaults to true, so the guide page is shown whenever no value has been stored.
        boolean showGuidePage = PreferencesUtils.getBoolean("show_guide_page", true);
        if(showGuidePage) {
            activity.activitySwitch(GuidePageActivity.class);
        } else {
            activity.activitySwitch(MainActivity.class);
        }
        // The listener is detached before finishing, so this end handler cannot run again for the
        // same animation object.
        animation.setAnimationListener(null);
        activity.finish();
    }
}
