/*
 * Delayed task that passes one search result to the activity's selectSearchedStock. It finds the
 * result in the displayed list at the click position minus the header count, so a position past
 * the list's current end throws.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stock.StockSearchResult;

class SelectStockRunnable implements Runnable {
    private final SearchResultItemClickListener outer;
    private final int index;
    private final int headerCount;

    SelectStockRunnable(SearchResultItemClickListener outer, int index, int headerCount) {
        this.outer = outer;
        this.index = index;
        this.headerCount = headerCount;
    }

    @Override
    public void run() {
        outer.activity.selectSearchedStock((StockSearchResult) outer.activity.displayedResults.get(index - headerCount));
    }
}
