/*
 * Runs on the handler after the 1019 result has been stored in turnoverList. It refreshes that
 * list and marks list tab 2 as shown at the current time.
 */
package com.caltafen.android.ui.fragment;

class ShowThirdTabRunnable implements Runnable {
    final StockDetailRequestListener2 listener;

    ShowThirdTabRunnable(StockDetailRequestListener2 stockDetailRequestListener2) {
        this.listener = stockDetailRequestListener2;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshTurnoverList();
        this.listener.fragment.kLineTabController.setTabShowed(2, System.currentTimeMillis());
    }
}
