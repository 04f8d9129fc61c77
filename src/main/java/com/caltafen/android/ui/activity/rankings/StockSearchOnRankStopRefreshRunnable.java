/*
 * Delayed task that ends the refresh indicator after an empty-keyword refresh, when no request
 * callback would stop it.
 */
package com.caltafen.android.ui.activity.rankings;

class StockSearchOnRankStopRefreshRunnable implements Runnable {
    final StockSearchOnRankRefreshListener listener;

    StockSearchOnRankStopRefreshRunnable(StockSearchOnRankRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.listView.stopRefresh();
    }
}
