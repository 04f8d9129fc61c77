/*
 * Runs on the handler after the 1018 result has been stored in fallList. It refreshes that list
 * and marks list tab 1 as shown at the current time.
 */
package com.caltafen.android.ui.fragment;

class ShowSecondTabRunnable implements Runnable {
    final StockDetailRequestListener2 listener;

    ShowSecondTabRunnable(StockDetailRequestListener2 stockDetailRequestListener2) {
        this.listener = stockDetailRequestListener2;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshFallList();
        this.listener.fragment.kLineTabController.setTabShowed(1, System.currentTimeMillis());
    }
}
