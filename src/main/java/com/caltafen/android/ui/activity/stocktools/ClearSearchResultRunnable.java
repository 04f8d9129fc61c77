/*
 * Runnable posted to the activity's handler after a failed list request; it redraws the
 * already-emptied displayed results on the handler's thread.
 */
package com.caltafen.android.ui.activity.stocktools;

class ClearSearchResultRunnable implements Runnable {
    private final SearchRequestListener listener;

    ClearSearchResultRunnable(SearchRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showResults(listener.activity.displayedResults, false);
    }
}
