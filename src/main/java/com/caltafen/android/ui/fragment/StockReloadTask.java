/*
 * Runnable that reloads minute data for the fragment's current stockCode with false, as the type-0
 * period tab click does.
 */
package com.caltafen.android.ui.fragment;

class StockReloadTask implements Runnable {
    final StockDetailFragment fragment;

    StockReloadTask(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadMinuteData(fragment.stockCode, false);
    }
}
