/*
 * Ends the search result list's refresh animation when run, used to close a refresh that triggered
 * no network request.
 */
package com.caltafen.android.ui.activity.rankings;

class SalesDepartSearchStopRefreshRunnable implements Runnable {
    final SalesDepartSearchRefreshListener listener;

    SalesDepartSearchStopRefreshRunnable(SalesDepartSearchRefreshListener salesDepartSearchRefreshListener) {
        this.listener = salesDepartSearchRefreshListener;
    }

    public void run() {
        this.listener.activity.resultListView.stopRefresh();
    }
}
