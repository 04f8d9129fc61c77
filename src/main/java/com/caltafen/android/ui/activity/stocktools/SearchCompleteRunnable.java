/*
 * Runnable posted after a successful search request; it redraws the activity's displayed results
 * once search mode has been turned on.
 */
package com.caltafen.android.ui.activity.stocktools;

class SearchCompleteRunnable implements Runnable {
    private final SearchRequestListener listener;

    SearchCompleteRunnable(SearchRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showResults(listener.activity.displayedResults, false);
    }
}
