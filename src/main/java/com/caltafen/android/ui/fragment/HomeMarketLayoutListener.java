/*
 * One-shot layout hook. On a global layout pass while autoRefresh is true, it records the measured
 * width and left edge of the three tabs into the fragment and sizes chartContainer to match the
 * first tab's width and position.
 */
package com.caltafen.android.ui.fragment;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class HomeMarketLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeMarketFragment fragment;

    HomeMarketLayoutListener(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void onGlobalLayout() {
        if (this.fragment.autoRefresh) {
            // Clearing the flag before measuring makes later layout passes skip this block, so the
            // container is positioned once each time the flag is raised.
            this.fragment.autoRefresh = false;
            this.fragment.width1 = this.fragment.tabHgt.getMeasuredWidth();
            this.fragment.width2 = this.fragment.tabZdt.getMeasuredWidth();
            this.fragment.width3 = this.fragment.tabJzjd.getMeasuredWidth();
            this.fragment.leftMargin1 = this.fragment.tabHgt.getLeft();
            this.fragment.leftMargin2 = this.fragment.tabZdt.getLeft();
            this.fragment.leftMargin3 = this.fragment.tabJzjd.getLeft();
            try {
                // The cast assumes the container's parent is a LinearLayout. Any failure is caught
                // and logged, which leaves the container's previous width and margin in place,
                // while the tab sizes above are still stored.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.fragment.chartContainer.getLayoutParams();
                params.width = this.fragment.width1;
                params.leftMargin = this.fragment.leftMargin1;
                this.fragment.chartContainer.setLayoutParams(params);
            } catch (Exception e) {
                Log.d("tag", e.getMessage());
            }
        }
    }
}
