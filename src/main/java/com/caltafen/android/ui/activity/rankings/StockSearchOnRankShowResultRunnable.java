/*
 * Posted by the render callback when a search returns rows, this redraws the list from the
 * activity's current searchResults.
 */
package com.caltafen.android.ui.activity.rankings;

class StockSearchOnRankShowResultRunnable implements Runnable {
    final StockSearchOnRankRenderCallback callback;

    StockSearchOnRankShowResultRunnable(StockSearchOnRankRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showResults(this.callback.activity.searchResults, false);
    }
}
