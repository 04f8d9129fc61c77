/*
 * Delayed-click handler that ignores its argument and opens DragonRankActivity through the
 * fragment's activitySwitch helper, passing no extras to the new screen.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.manager.iDelayClicker;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;

class HomeIndividualDragonRankClicker implements iDelayClicker {
    final HomeIndividualFragment fragment;

    HomeIndividualDragonRankClicker(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void delay(Object obj) {
        this.fragment.activitySwitch(DragonRankActivity.class);
    }
}
