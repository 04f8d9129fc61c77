package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Upgrade row tap: the update dialog. */
class UpgradeClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    UpgradeClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.mContext.showUpdateDialog();
    }
}
