package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Message row tap: the app has no message screen, so nothing opens. */
class MessageClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    MessageClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
    }
}
