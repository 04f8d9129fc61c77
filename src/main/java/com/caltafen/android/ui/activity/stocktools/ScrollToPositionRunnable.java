/*
 * Scrolls a table scroll view horizontally to a fixed x offset, with y held at 0, when run. The
 * view and offset are fixed at construction, so the scroll can be posted to run later.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.ui.view.CHTableScrollView;

class ScrollToPositionRunnable implements Runnable {
    final StockStrongActivity activity;
    final CHTableScrollView scrollView;
    final int scrollX;

    ScrollToPositionRunnable(StockStrongActivity stockstrongactivity, CHTableScrollView chtablescrollview, int i) {
        super();
        activity = stockstrongactivity;
        scrollView = chtablescrollview;
        scrollX = i;
    }

    public void run() {
        scrollView.scrollTo(scrollX, 0); 
    }
}
