/*
 * Runnable that makes the index detail fragment request minute data for its current stock code,
 * with false as the second argument.
 */
package com.caltafen.android.ui.fragment;

class IndexDataRefreshTask implements Runnable {
    final StockIndexDetailFragment fragment;

    IndexDataRefreshTask(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void run() {
        this.fragment.requestMinuteData(this.fragment.stockCode, false);
    }
}
