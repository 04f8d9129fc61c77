package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockSearchResult;

/**
 * 延迟保存搜索记录
 */
class StockSearchDelayedOpenRunnable implements Runnable {
    final StockSearchItemClickListener owner;
    final int position;
    final int offset;

    StockSearchDelayedOpenRunnable(StockSearchItemClickListener owner, int position, int offset) {
        this.owner = owner;
        this.position = position;
        this.offset = offset;
    }

    /**
     * Re-reads currentResults when it runs, so the saved item is whatever now sits at position
     * minus offset.
     */
    @Override
    public void run() {
        StockSearchResult result = (StockSearchResult) owner.activity.currentResults
                .get(position - offset);
        owner.activity.saveSearchHistory(result);
    }
}
