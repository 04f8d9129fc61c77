/*
 * Back button handler for the embedded web screen. It first steps back through the WebView history
 * and closes the screen only when there is no earlier page.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.manager.ActivityStackManager;

/**
 * 网页内嵌界面的返回按钮点击监听器
 *
 */
class WebviewBackClickListener implements View.OnClickListener {

    // 网页内嵌界面类对象
    private final WebviewActivity activity;

    /**
     * 构造函数
     * @param activity 网页内嵌界面类对象
     */
    WebviewBackClickListener(WebviewActivity activity) {
        this.activity = activity;
    }

    /**
     * 网页内嵌界面的返回按钮监听器
     *
     * @param view 返回按钮对应的view
     */
    @Override
    public void onClick(View view) {
        if(activity.webView.canGoBack())
            activity.webView.goBack();
        else if(activity.pushActivity) {
            // With pushActivity set and only one activity in the stack, the main screen is opened
            // before finishing so something remains open. With more than one activity in the
            // stack, it just finishes.
            if(ActivityStackManager.getInstance().getSize() > 1) {
                activity.finish();
            } else {
                activity.activitySwitch(MainActivity.class);
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }
}
