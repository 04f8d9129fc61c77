/*
 * Runs on the handler after the 1017 result has been stored in riseList. It refreshes that list
 * and marks list tab 0 as shown at the current clock time.
 */
package com.caltafen.android.ui.fragment;

class ShowFirstTabRunnable implements Runnable {
    final StockDetailRequestListener2 listener;

    ShowFirstTabRunnable(StockDetailRequestListener2 stockDetailRequestListener2) {
        this.listener = stockDetailRequestListener2;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshRiseList();
        this.listener.fragment.kLineTabController.setTabShowed(0, System.currentTimeMillis());
    }
}
