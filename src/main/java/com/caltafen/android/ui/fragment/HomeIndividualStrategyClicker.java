/*
 * Delayed-click handler that ignores its argument and opens StrategyLatestActivity through the
 * fragment's activitySwitch helper, passing no extras to the new screen.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.strategy.StrategyLatestActivity;

class HomeIndividualStrategyClicker implements iDelayClicker {
    final HomeIndividualFragment fragment;

    HomeIndividualStrategyClicker(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void delay(Object obj) {
        this.fragment.activitySwitch(StrategyLatestActivity.class);
    }
}
