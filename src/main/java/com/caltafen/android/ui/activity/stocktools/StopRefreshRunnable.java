/*
 * Task that stops the search results list's refresh indicator when run; it holds the activity
 * directly rather than going through a listener.
 */
package com.caltafen.android.ui.activity.stocktools;

class StopRefreshRunnable implements Runnable {
    private final StockPressureSearchActivity activity;

    StopRefreshRunnable(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resultList.stopRefresh();
    }
}
