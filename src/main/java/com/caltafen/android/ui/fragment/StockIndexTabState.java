/*
 * Holds the chart tab state for the index detail fragment: which tab is current, and a per-tab
 * value stored when that tab's data arrives. StockIndexTabClickListener reads isTabLoaded to
 * choose between a chart section and extraSection, then calls setCurrentTab. setTabUpdateTime
 * stores each new value and, only for the current tab, shows that tab's section and frees the
 * bitmaps of the other tabs' charts.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

class StockIndexTabState {
    final StockIndexDetailFragment fragment;
    /**
     * Starts at 0, the minute tab, and changes only through setCurrentTab.
     */
    private int currentTab;
    /**
     * Has one slot for each tab index from 0 to 6, all starting at 0, so no tab counts as loaded
     * until a value above zero is stored.
     */
    private long[] tabValues;
    private int lastTab;
    private long[] pageValues;

    StockIndexTabState(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
        this.currentTab = 0;
        this.tabValues = new long[]{0, 0, 0, 0, 0, 0, 0};
        this.lastTab = 0;
        this.pageValues = new long[]{0, 0, 0, 0};
    }

    public int getCurrentTab() {
        return this.currentTab;
    }

    public void setCurrentTab(int i) {
        this.currentTab = i;
    }

    /**
     * The index must be 0 to 6, or the array store throws ArrayIndexOutOfBoundsException. Example:
     * with currentTab 2, setTabUpdateTime(2, t) stores t, shows dayKSection and releases the
     * minute, five-day, week and month chart bitmaps. With currentTab 0, the same call only stores
     * t, and a later tap on the day tab finds that tab loaded.
     */
    public void setTabUpdateTime(int i, long j) {
        this.tabValues[i] = j;
        if (this.currentTab == i) {
            switch (i) {
                case 0:
                    this.fragment.hideChartSections();
                    this.fragment.minuteSection.setVisibility(View.VISIBLE);
                    this.fragment.contentFrame.bringChildToFront(this.fragment.minuteSection);
                    // Each branch releases the price and volume chart bitmaps of the four other
                    // tabs, so the charts of hidden tabs drop their bitmaps.
                    this.fragment.fiveDayChart.releaseBitmap();
                    this.fragment.fiveDayVolumeChart.releaseBitmap();
                    this.fragment.dayKChart.releaseBitmap();
                    this.fragment.dayKVolumeChart.releaseBitmap();
                    this.fragment.weekKChart.releaseBitmap();
                    this.fragment.weekKVolumeChart.releaseBitmap();
                    this.fragment.monthKChart.releaseBitmap();
                    this.fragment.monthKVolumeChart.releaseBitmap();
                    break;
                case 1:
                    this.fragment.hideChartSections();
                    this.fragment.fiveDaySection.setVisibility(View.VISIBLE);
                    this.fragment.contentFrame.bringChildToFront(this.fragment.fiveDaySection);
                    this.fragment.minuteChart.releaseBitmap();
                    this.fragment.minuteVolumeChart.releaseBitmap();
                    this.fragment.dayKChart.releaseBitmap();
                    this.fragment.dayKVolumeChart.releaseBitmap();
                    this.fragment.weekKChart.releaseBitmap();
                    this.fragment.weekKVolumeChart.releaseBitmap();
                    this.fragment.monthKChart.releaseBitmap();
                    this.fragment.monthKVolumeChart.releaseBitmap();
                    break;
                case 2:
                    this.fragment.hideChartSections();
                    this.fragment.dayKSection.setVisibility(View.VISIBLE);
                    this.fragment.contentFrame.bringChildToFront(this.fragment.dayKSection);
                    this.fragment.minuteChart.releaseBitmap();
                    this.fragment.minuteVolumeChart.releaseBitmap();
                    this.fragment.fiveDayChart.releaseBitmap();
                    this.fragment.fiveDayVolumeChart.releaseBitmap();
                    this.fragment.weekKChart.releaseBitmap();
                    this.fragment.weekKVolumeChart.releaseBitmap();
                    this.fragment.monthKChart.releaseBitmap();
                    this.fragment.monthKVolumeChart.releaseBitmap();
                    break;
                case 3:
                    this.fragment.hideChartSections();
                    this.fragment.weekKSection.setVisibility(View.VISIBLE);
                    this.fragment.contentFrame.bringChildToFront(this.fragment.weekKSection);
                    this.fragment.minuteChart.releaseBitmap();
                    this.fragment.minuteVolumeChart.releaseBitmap();
                    this.fragment.fiveDayChart.releaseBitmap();
                    this.fragment.fiveDayVolumeChart.releaseBitmap();
                    this.fragment.dayKChart.releaseBitmap();
                    this.fragment.dayKVolumeChart.releaseBitmap();
                    this.fragment.monthKChart.releaseBitmap();
                    this.fragment.monthKVolumeChart.releaseBitmap();
                    break;
                case 4:
                    this.fragment.hideChartSections();
                    this.fragment.monthKSection.setVisibility(View.VISIBLE);
                    this.fragment.contentFrame.bringChildToFront(this.fragment.monthKSection);
                    this.fragment.minuteChart.releaseBitmap();
                    this.fragment.minuteVolumeChart.releaseBitmap();
                    this.fragment.fiveDayChart.releaseBitmap();
                    this.fragment.fiveDayVolumeChart.releaseBitmap();
                    this.fragment.dayKChart.releaseBitmap();
                    this.fragment.dayKVolumeChart.releaseBitmap();
                    this.fragment.weekKChart.releaseBitmap();
                    this.fragment.weekKVolumeChart.releaseBitmap();
                    break;
            }
            // For an index outside 0 to 4 no section changes, and only this redraw runs.
            this.fragment.contentFrame.invalidate();
        }
    }

    /**
     * A stored value of 0 or below counts as not loaded, so storing 0 makes the tab show
     * extraSection again the next time it is selected.
     */
    public boolean isTabLoaded(int i) {
        return this.tabValues[i] > 0;
    }

    /**
     * Returns the raw stored value, which is 0 for a tab that has never received one.
     */
    public long getTabUpdateTime(int i) {
        return this.tabValues[i];
    }
}
