/*
 * Deferred task that scrolls one table scroll view horizontally to the stored x offset with the
 * vertical offset at 0. Because scrollTo takes pixels, the position is a pixel offset, not a row
 * index.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.ui.view.CHTableScrollView;

class ScrollToPositionRunnable2 implements Runnable {
    private final StockOverSoldActivity activity;
    private final CHTableScrollView scrollView;
    private final int position;

    ScrollToPositionRunnable2(StockOverSoldActivity activity, CHTableScrollView scrollView, int position) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.position = position;
    }

    @Override
    public void run() {
        scrollView.scrollTo(position, 0);
    }
}
