/*
 * Runnable that calls requestData on the fragment; the success callback posts it after the
 * auto-refresh delay to reload the list.
 */
package com.caltafen.android.ui.fragment;

class HomeIndividualRefreshRunnable implements Runnable {
    final HomeIndividualFragment fragment;

    HomeIndividualRefreshRunnable(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void run() {
        this.fragment.requestData();
    }
}
