/*
 * Switches the stock chart screen between its tabs. It maps the clicked label to a tab index and
 * moves the checked state between entries of activity.tabs. It then fronts the tab's chart
 * container if ChartTabState already holds data for that tab, or topPanel otherwise, and starts
 * that tab's load. Clicking the tab that is already selected does nothing.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.R;

class TabClickListener implements View.OnClickListener {
        final StockChartActivity activity;
        
        TabClickListener(StockChartActivity activity) {
            this.activity = activity;
        }
        
        public void onClick(View v) {
            // 图表页序号：0 分时，1 五日，2 日K，3 周K，4 月K，5 全屏
            int newSelected = 0;
            int oldSelected = activity.tabController.getSelectedTab();
            switch (v.getId()) {
                case R.id.activity_stock_chart_label_five_day:
                    newSelected = 1;
                    break;
                case R.id.activity_stock_chart_label_day_k:
                    newSelected = 2;
                    break;
                case R.id.activity_stock_chart_label_week_k:
                    newSelected = 3;
                    break;
                case R.id.activity_stock_chart_label_month_k:
                    newSelected = 4;
                    break;
                case R.id.activity_stock_chart_label_extra:
                    newSelected = 5;
                    break;
            }
            // Re-clicking the selected tab skips everything, so no new load is requested.
            if (newSelected != oldSelected) {
                activity.tabs[oldSelected].setChecked(false);
                activity.tabs[newSelected].setChecked(true);
                // hasData is true once a time above zero has been stored for the tab; until then,
                // topPanel is brought to the front instead of the tab's container.
                boolean hasData = activity.tabController.isLoaded(newSelected);
                switch (newSelected) {
                    case 0:
                        if (hasData) {
							activity.chartContainer.bringChildToFront(activity.minuteChartContainer);
						}else {
							activity.chartContainer.bringChildToFront(activity.topPanel);
						}
                        // The load is requested on every switch to a tab, whether or not it
                        // already has data.
                        activity.loadMinuteData(activity.stockCode);
                        break;
                    case 1:
                    	if (hasData) {
							activity.chartContainer.bringChildToFront(activity.fiveDayContainer);
						}else {
							activity.chartContainer.bringChildToFront(activity.topPanel);
						}
                        activity.loadFiveDayData(activity.stockCode);
                        break;
                    case 2:
                    	if (hasData) {
							activity.chartContainer.bringChildToFront(activity.dayKContainer);
						}else {
							activity.chartContainer.bringChildToFront(activity.topPanel);
						}
                        activity.loadDayKData(activity.stockCode);
                        break;
                    case 3:
                    	if (hasData) {
							activity.chartContainer.bringChildToFront(activity.weekKContainer);
						}else {
							activity.chartContainer.bringChildToFront(activity.topPanel);
						}
                        activity.loadWeekKData(activity.stockCode);
                        break;
                    case 4:
                    	if (hasData) {
							activity.chartContainer.bringChildToFront(activity.monthKContainer);
						}else {
							activity.chartContainer.bringChildToFront(activity.topPanel);
						}
                        activity.loadMonthKData(activity.stockCode);
                        break;
                    // Index 5 only moves the checked state; it fronts no container and starts no
                    // load here.
                    default:
                        break;
                }
                activity.chartContainer.invalidate();
                // The new index is stored last, so while the load methods above run,
                // getSelectedTab still returns the old tab.
                activity.tabController.setSelectedTab(newSelected);
            }
        }
    }
