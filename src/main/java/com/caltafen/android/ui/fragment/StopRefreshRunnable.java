/*
 * Ends the scroll view's pull-to-refresh after a failed request. It does not check the activity
 * again when it runs.
 */
package com.caltafen.android.ui.fragment;

class StopRefreshRunnable implements Runnable {
    final StockDetailRequestListener2 listener;

    StopRefreshRunnable(StockDetailRequestListener2 stockDetailRequestListener2) {
        this.listener = stockDetailRequestListener2;
    }

    @Override
    public void run() {
        this.listener.fragment.scrollView.stopRefresh();
    }
}
