package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Invite row tap: the invite popup. */
class RowHClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    RowHClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.showPopupDialog();
    }
}
