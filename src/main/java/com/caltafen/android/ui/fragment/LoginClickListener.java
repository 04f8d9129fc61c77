package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Login text tap: opens login while logged out. */
class LoginClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    LoginClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        if (!fragment.loggedIn) {
            fragment.goToLogin();
        }
    }
}
