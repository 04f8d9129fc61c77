package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.FeedbackActivity;

/** Feedback tap: the feedback form. */
class FeedbackClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    FeedbackClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        fragment.activitySwitch(FeedbackActivity.class);
    }
}
