/*
 * Redraws the search list from searchResults on the handler; the render callback posts it after
 * replacing searchResults with an empty list.
 */
package com.caltafen.android.ui.activity.rankings;

class StockSearchOnRankClearResultRunnable implements Runnable {
    final StockSearchOnRankRenderCallback callback;

    StockSearchOnRankClearResultRunnable(StockSearchOnRankRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showResults(this.callback.activity.searchResults, false);
    }
}
