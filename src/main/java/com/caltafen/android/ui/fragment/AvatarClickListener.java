package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Avatar tap: opens login while logged out. */
class AvatarClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    AvatarClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        if (!fragment.loggedIn) {
            fragment.goToLogin();
        }
    }
}
