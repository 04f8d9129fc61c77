package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Share tap: the invite popup with its WeChat choices. */
class ShareClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    ShareClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.showPopupDialog();
    }
}
