/*
 * Runnable posted after a successful list request; it redraws the activity with the newly stored
 * displayed results on the handler's thread.
 */
package com.caltafen.android.ui.activity.stocktools;

class ShowSearchResultRunnable implements Runnable {
    private final SearchRequestListener listener;

    ShowSearchResultRunnable(SearchRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showResults(listener.activity.displayedResults, false);
    }
}
