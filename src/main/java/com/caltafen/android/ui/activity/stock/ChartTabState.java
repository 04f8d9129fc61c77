/*
 * Keeps the chart screen's selected tab index and a last-update time for each tab. When data
 * arrives for the tab that is on screen, it brings that tab's container to the front of
 * chartContainer and releases the bitmaps of the other charts. Tab indices run 0 minute, 1
 * five-day, 2 day K, 3 week K and 4 month K, and TabClickListener also selects 5. A time of zero
 * marks a tab that has never loaded, so isLoaded turns true only after setUpdateTime stores a
 * positive time.
 */
package com.caltafen.android.ui.activity.stock;

class ChartTabState {
        final StockChartActivity activity;
        /**
         * Index into tabTimes of the tab on screen; it starts at 0, the minute chart.
         */
        private int selectedTab;
        /**
         * One time for each tab index from 0 to 6, all zero until setUpdateTime writes them; an
         * index outside that range throws ArrayIndexOutOfBoundsException in every accessor that
         * takes a tab.
         */
        private long[] tabTimes;
        private int spareIndex;
        private long[] spareTimes;
        
        ChartTabState(StockChartActivity activity) {
            this.activity = activity;
            this.selectedTab = 0;
            this.tabTimes = new long[]{0, 0, 0, 0, 0, 0, 0};
            this.spareIndex = 0;
            this.spareTimes = new long[]{0, 0, 0, 0};
        }
        
        public int getSelectedTab() {
            return this.selectedTab;
        }
        
        public void setSelectedTab(int tab) {
            this.selectedTab = tab;
        }
        
        /**
         * The time is always recorded, but the views are redrawn only when the tab is the selected
         * one, so a load that finishes for a tab the user has already left changes no view. Each
         * case fronts its own container and frees the price and volume bitmaps of the four other
         * charts; for example, tab 3 keeps weekKChart and releases the minute, five-day, day K and
         * month K charts. Tabs 5 and 6 only invalidate.
         */
        public void setUpdateTime(int tab, long time) {
            this.tabTimes[tab] = time;
            if (selectedTab == tab) {
                //重新绘制
                switch (tab) {
                    case 0:
                    	activity.chartContainer.bringChildToFront(activity.minuteChartContainer);
						activity.fiveDayChart.releaseBitmap();
	                  	activity.fiveDayVolumeChart.releaseBitmap();
	                  	activity.dayKChart.releaseBitmap();
	                  	activity.dayKVolumeChart.releaseBitmap();
	                  	activity.weekKChart.releaseBitmap();
	                  	activity.weekKVolumeChart.releaseBitmap();
	                  	activity.monthKChart.releaseBitmap();
	                  	activity.monthKVolumeChart.releaseBitmap();
                        break;
                    case 1:
                    	activity.chartContainer.bringChildToFront(activity.fiveDayContainer);
                    	activity.minuteChart.releaseBitmap();
                    	activity.minuteVolumeChart.releaseBitmap();
                    	activity.dayKChart.releaseBitmap();
                  		activity.dayKVolumeChart.releaseBitmap();
                  		activity.weekKChart.releaseBitmap();
                  		activity.weekKVolumeChart.releaseBitmap();
                  		activity.monthKChart.releaseBitmap();
                  		activity.monthKVolumeChart.releaseBitmap();
                        break;
                    case 2:
                    	activity.chartContainer.bringChildToFront(activity.dayKContainer);
                    	activity.minuteChart.releaseBitmap();
                    	activity.minuteVolumeChart.releaseBitmap();
                    	activity.fiveDayChart.releaseBitmap();
	                  	activity.fiveDayVolumeChart.releaseBitmap();
                    	activity.weekKChart.releaseBitmap();
                  		activity.weekKVolumeChart.releaseBitmap();
                  		activity.monthKChart.releaseBitmap();
                  		activity.monthKVolumeChart.releaseBitmap();
                        break;
                    case 3:
                    	activity.chartContainer.bringChildToFront(activity.weekKContainer);
                    	activity.minuteChart.releaseBitmap();
                    	activity.minuteVolumeChart.releaseBitmap();
                    	activity.fiveDayChart.releaseBitmap();
	                  	activity.fiveDayVolumeChart.releaseBitmap();
	                  	activity.dayKChart.releaseBitmap();
	                  	activity.dayKVolumeChart.releaseBitmap();
                    	activity.monthKChart.releaseBitmap();
                  		activity.monthKVolumeChart.releaseBitmap();
                        break;
                    case 4:
                    	activity.chartContainer.bringChildToFront(activity.monthKContainer);
                    	activity.minuteChart.releaseBitmap();
                    	activity.minuteVolumeChart.releaseBitmap();
                    	activity.fiveDayChart.releaseBitmap();
	                  	activity.fiveDayVolumeChart.releaseBitmap();
	                  	activity.dayKChart.releaseBitmap();
	                  	activity.dayKVolumeChart.releaseBitmap();
	                  	activity.weekKChart.releaseBitmap();
                  		activity.weekKVolumeChart.releaseBitmap();
                        break;
                    default:
                        break;
                }
                // Requests a redraw so the container's new child order is drawn.
                activity.chartContainer.invalidate();
            }
        }
        
        /**
         * A tab counts as loaded only once a time above zero has been stored for it; a zero or
         * negative time leaves it unloaded.
         */
        public boolean isLoaded(int tab) {
        	return this.tabTimes[tab] > 0;
        }
        
        public long getUpdateTime(int tab) {
            return this.tabTimes[tab];
        }
    }
