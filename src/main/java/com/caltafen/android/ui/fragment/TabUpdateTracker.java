/*
 * Records when each top chart tab's data last arrived and which tab is selected in the stock
 * detail fragment. Data tasks call onTabDataUpdated with a tab index and a time. If that tab is
 * current, its chart layout is made visible and brought to the front, and the bitmaps of the other
 * chart pairs are released. isTabLoaded and getTabUpdateTime read the same recorded times.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

class TabUpdateTracker {
    final StockDetailFragment fragment;
    private int currentTab;
    private int lastTab;
    private long[] pageUpdateTimes;
    /**
     * Indexed by tab number with seven slots, so a tab outside 0..6 passed to onTabDataUpdated,
     * isTabLoaded or getTabUpdateTime throws ArrayIndexOutOfBoundsException; 0 means no data has
     * been recorded.
     */
    private long[] tabUpdateTimes;

    TabUpdateTracker(StockDetailFragment stockDetailFragment) {
        this.fragment = stockDetailFragment;
        this.currentTab = 0;
        this.tabUpdateTimes = new long[]{0, 0, 0, 0, 0, 0, 0};
        this.lastTab = 0;
        this.pageUpdateTimes = new long[]{0, 0, 0, 0};
    }

    public int getCurrentTab() {
        return this.currentTab;
    }

    /**
     * Changes only the selection; no view is touched until the next onTabDataUpdated call for that
     * tab.
     */
    public void setCurrentTab(int tab) {
        this.currentTab = tab;
    }

    public void onTabDataUpdated(int tab, long time) {
        // The time is stored even when the tab is not current, so isTabLoaded also reflects data
        // loaded in the background.
        this.tabUpdateTimes[tab] = time;
        if (this.currentTab == tab) {
            // Tab 0 shows fiveDayLayout, 1 minuteLayout, 2 dayKLineLayout, 3 weekKLineLayout and 4
            // monthKLineLayout. Each case keeps the line and bar chart of the layout it shows and
            // releases the bitmaps of the other eight charts. Tabs 5 and 6 store a time but change
            // no view except for the invalidate below.
            switch (tab) {
                case 0:
                    this.fragment.hideAllSections();
                    this.fragment.fiveDayLayout.setVisibility(View.VISIBLE);
                    this.fragment.topChartContainer.bringChildToFront(this.fragment.fiveDayLayout);
                    this.fragment.minuteLineChart.releaseBitmap();
                    this.fragment.minuteBarChart.releaseBitmap();
                    this.fragment.dayKLineCombinedChart.releaseBitmap();
                    this.fragment.dayKLineBarChart.releaseBitmap();
                    this.fragment.weekKLineCombinedChart.releaseBitmap();
                    this.fragment.weekKLineBarChart.releaseBitmap();
                    this.fragment.monthKLineCombinedChart.releaseBitmap();
                    this.fragment.monthKLineBarChart.releaseBitmap();
                    break;
                case 1:
                    this.fragment.hideAllSections();
                    this.fragment.minuteLayout.setVisibility(View.VISIBLE);
                    this.fragment.topChartContainer.bringChildToFront(this.fragment.minuteLayout);
                    this.fragment.fiveDayLineChart.releaseBitmap();
                    this.fragment.fiveDayBarChart.releaseBitmap();
                    this.fragment.dayKLineCombinedChart.releaseBitmap();
                    this.fragment.dayKLineBarChart.releaseBitmap();
                    this.fragment.weekKLineCombinedChart.releaseBitmap();
                    this.fragment.weekKLineBarChart.releaseBitmap();
                    this.fragment.monthKLineCombinedChart.releaseBitmap();
                    this.fragment.monthKLineBarChart.releaseBitmap();
                    break;
                case 2:
                    this.fragment.hideAllSections();
                    this.fragment.dayKLineLayout.setVisibility(View.VISIBLE);
                    this.fragment.topChartContainer.bringChildToFront(this.fragment.dayKLineLayout);
                    this.fragment.fiveDayLineChart.releaseBitmap();
                    this.fragment.fiveDayBarChart.releaseBitmap();
                    this.fragment.minuteLineChart.releaseBitmap();
                    this.fragment.minuteBarChart.releaseBitmap();
                    this.fragment.weekKLineCombinedChart.releaseBitmap();
                    this.fragment.weekKLineBarChart.releaseBitmap();
                    this.fragment.monthKLineCombinedChart.releaseBitmap();
                    this.fragment.monthKLineBarChart.releaseBitmap();
                    break;
                case 3:
                    this.fragment.hideAllSections();
                    this.fragment.weekKLineLayout.setVisibility(View.VISIBLE);
                    this.fragment.topChartContainer.bringChildToFront(this.fragment.weekKLineLayout);
                    this.fragment.fiveDayLineChart.releaseBitmap();
                    this.fragment.fiveDayBarChart.releaseBitmap();
                    this.fragment.minuteLineChart.releaseBitmap();
                    this.fragment.minuteBarChart.releaseBitmap();
                    this.fragment.dayKLineCombinedChart.releaseBitmap();
                    this.fragment.dayKLineBarChart.releaseBitmap();
                    this.fragment.monthKLineCombinedChart.releaseBitmap();
                    this.fragment.monthKLineBarChart.releaseBitmap();
                    break;
                case 4:
                    this.fragment.hideAllSections();
                    this.fragment.monthKLineLayout.setVisibility(View.VISIBLE);
                    this.fragment.topChartContainer.bringChildToFront(this.fragment.monthKLineLayout);
                    this.fragment.fiveDayLineChart.releaseBitmap();
                    this.fragment.fiveDayBarChart.releaseBitmap();
                    this.fragment.minuteLineChart.releaseBitmap();
                    this.fragment.minuteBarChart.releaseBitmap();
                    this.fragment.dayKLineCombinedChart.releaseBitmap();
                    this.fragment.dayKLineBarChart.releaseBitmap();
                    this.fragment.weekKLineCombinedChart.releaseBitmap();
                    this.fragment.weekKLineBarChart.releaseBitmap();
                    break;
            }
            // The invalidate runs after every update of the current tab, so the container redraws
            // with its new front child.
            this.fragment.topChartContainer.invalidate();
        }
    }

    public boolean isTabLoaded(int tab) {
        // The comparison is strictly greater than 0, so a tab reported with time 0 still counts as
        // not loaded.
        return this.tabUpdateTimes[tab] > 0;
    }

    public long getTabUpdateTime(int tab) {
        return this.tabUpdateTimes[tab];
    }
}
