package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Logout tap: logs out while logged in. */
class LogoutClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    LogoutClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        if (fragment.loggedIn) {
            fragment.logout();
        }
    }
}
