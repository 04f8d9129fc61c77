package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.bus.FlowBus;
import com.caltafen.android.ui.activity.strategy.StrategyCollectedActivity;

/** Favourite row tap: the collected strategies, for a logged-in user. */
class FavoriteClickListener implements iDelayClicker {
    private final HomeUserCenterFragment fragment;

    FavoriteClickListener(HomeUserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void delay(Object view) {
        if (FlowBus.isLoginAndRefresh(fragment.mContext)) {
            fragment.activitySwitch(StrategyCollectedActivity.class);
        }
    }
}
