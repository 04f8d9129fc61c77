package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.SysSetActivity;

/** Settings row tap: the system settings. */
class SettingsClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    SettingsClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.activitySwitch(SysSetActivity.class);
    }
}
