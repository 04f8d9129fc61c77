/*
 * Delayed task posted by the item click listener; it adds the clicked search result to the
 * activity's search history using the stored list position.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.rank.StockSearchOnRankResult;

class StockSearchOnRankSelectRunnable implements Runnable {
    final StockSearchOnRankItemClickListener listener;
    /**
     * Raw list position, which includes the header row.
     */
    final int position;

    StockSearchOnRankSelectRunnable(StockSearchOnRankItemClickListener listener, int i) {
        this.listener = listener;
        this.position = i;
    }

    @Override
    public void run() {
        // The same one-row offset as the click listener applies here.
        this.listener.activity.addSearchHistory((StockSearchOnRankResult) this.listener.activity.searchResults.get(this.position - 1));
    }
}
