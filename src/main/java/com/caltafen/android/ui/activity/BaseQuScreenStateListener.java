/*
 * Screen observer listener that resets the analytics sid whenever the screen state changes. The
 * screen turning on and the screen turning off both trigger the same reset.
 */
package com.caltafen.android.ui.activity;

import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.service.ScreenObserver;

/**
 * 屏幕状态监听器
 */
class BaseQuScreenStateListener implements ScreenObserver.ScreenStateListener {

    // 所属界面
    private final BaseQuActivity activity;

    /**
     * 构造函数
     *
     * @param activity 自定义Activity类
     */
    BaseQuScreenStateListener(BaseQuActivity activity) {
        this.activity = activity;
    }

    /**
     * 屏幕状态改变时重置统计的sid
     *
     * @param on 屏幕状态
     */
    @Override
    public void onScreenStateChange(boolean on) {
        ServiceAnalyticsReport.resetSid();
    }
}
