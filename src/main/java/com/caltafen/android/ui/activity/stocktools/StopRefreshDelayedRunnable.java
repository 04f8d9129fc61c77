/*
 * Task posted by the refresh listener with a 300 ms delay; it stops the pull-to-refresh indicator
 * on the results list.
 */
package com.caltafen.android.ui.activity.stocktools;

class StopRefreshDelayedRunnable implements Runnable {
    private final SearchRefreshListener listener;

    StopRefreshDelayedRunnable(SearchRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.resultList.stopRefresh();
    }
}
