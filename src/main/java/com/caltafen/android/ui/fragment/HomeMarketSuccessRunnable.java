/*
 * Applies a successful market home response on the handler. A HomeBean whose refresh field is 0
 * stops the fragment's timers; the bean is then passed to HomeMarketFragment.access$700 and saved
 * through cacheDao.saveHomeMarketData.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.library.http.result.RequestTResult;

class HomeMarketSuccessRunnable implements Runnable {
    final HomeMarketSuccessCallback parent;
    final RequestTResult result;

    HomeMarketSuccessRunnable(HomeMarketSuccessCallback homeMarketSuccessCallback, RequestTResult requestTResult) {
        this.parent = homeMarketSuccessCallback;
        this.result = requestTResult;
    }

    @Override
    public void run() {
        // The timers are stopped before the bean is applied and cached, so they stop even if a
        // later step throws.
        if (((HomeBean) this.result.getT()).refresh == 0) {
            this.parent.fragment.stopTimers();
        }
        HomeMarketFragment.access$700(this.parent.fragment, (HomeBean) this.result.getT());
        this.parent.fragment.cacheDao.saveHomeMarketData((HomeBean) this.result.getT());
    }
}
