package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.entity.stock.StockSearchResult;

/**
 * 延迟保存搜索记录
 */
class StockSearchDelayedOpenRunnable implements Runnable {
    final StockSearchItemClickListener owner;
    final int position;
    final int offset;
    final StockSearchResult result;

    StockSearchDelayedOpenRunnable(StockSearchItemClickListener owner, int position, int offset) {
        this.owner = owner;
        this.position = position;
        this.offset = offset;
        this.result = (StockSearchResult) owner.activity.currentResults
                .get(position - offset);
    }

    /**
     * Saves the item that sat at position minus offset in currentResults when this was created.
     */
    @Override
    public void run() {
        owner.activity.saveSearchHistory(result);
    }
}
