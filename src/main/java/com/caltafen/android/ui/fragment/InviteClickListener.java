package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Popup dismiss key: closes the popup. */
class InviteClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    InviteClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.popupDialog.dismiss();
    }
}
