package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;

/** Coupon row tap: the app has no coupon screen, so nothing opens. */
class CouponClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    CouponClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
    }
}
