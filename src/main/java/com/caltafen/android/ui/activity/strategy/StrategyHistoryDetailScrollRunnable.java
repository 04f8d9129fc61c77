/*
 * When run, scrolls one table scroll view to a stored horizontal offset and always resets its
 * vertical position to 0.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.ui.view.CHTableScrollView;

class StrategyHistoryDetailScrollRunnable implements Runnable {
    final StrategyHistoryDatailActivity outerActivity;
    final CHTableScrollView view;
    final int scrollX;
    StrategyHistoryDetailScrollRunnable(StrategyHistoryDatailActivity outerActivity, CHTableScrollView view, int scrollX ) {
        this.outerActivity = outerActivity;
        this.view = view;
        this.scrollX = scrollX;
    }
    @Override public void run() { view.scrollTo ( scrollX, 0 ); }
}
