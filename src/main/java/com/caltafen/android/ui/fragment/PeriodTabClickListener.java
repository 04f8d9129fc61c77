/*
 * Switches the top chart among the tabs tracked by topTabController. A click maps its view id to a
 * type from 0 to 5, logs an event for every type except 5, and returns if that type is already
 * current. Otherwise it swaps the checked state in topTabViews and calls hideAllSections. It then
 * shows one layout and brings it to the front of topChartContainer: the type's chart layout if
 * isTabLoaded is true, else flagLayout. For types 0 to 4 the matching loader is called on both
 * branches. The container is then invalidated and the current tab stored.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class PeriodTabClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    PeriodTabClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int curType = fragment.topTabController.getCurrentTab();
        int type;
        switch (view.getId()) {
            case R.id.minute_chart:
                type = 1;
                ServiceAnalyticsReport.reportClickedEvent("wuri");
                break;
            case R.id.k_line:
                type = 2;
                ServiceAnalyticsReport.reportClickedEvent("rixian");
                break;
            case R.id.week_k_line:
                type = 3;
                ServiceAnalyticsReport.reportClickedEvent("zhouxian");
                break;
            case R.id.flag:
                type = 4;
                ServiceAnalyticsReport.reportClickedEvent("yuexian");
                break;
            // Type 5 logs no event and matches no case in the switch below. After hideAllSections,
            // nothing is made visible or loaded for it, and topTabViews needs an entry at index 5
            // for the checked-state lines.
            case R.id.rl_more_info:
                type = 5;
                break;
            default:
                type = 0;
                ServiceAnalyticsReport.reportClickedEvent("fenshi");
                break;
        }

        // Returning here, before hideAllSections, leaves the current chart on screen when its own
        // tab is tapped.
        if (type == curType) {
            return;
        }

        fragment.topTabViews[curType].setChecked(false);
        fragment.topTabViews[type].setChecked(true);

        boolean tabShowed = fragment.topTabController.isTabLoaded(type);
        // Sections are hidden first, and then each case turns exactly one layout back on.
        fragment.hideAllSections();

        switch (type) {
            case 0:
                // 分时图
                if (tabShowed) {
                    fragment.fiveDayLayout.setVisibility(View.VISIBLE);
                    // bringChildToFront raises the chosen layout to the top of topChartContainer's
                    // child order, so it draws over its siblings.
                    fragment.topChartContainer.bringChildToFront(fragment.fiveDayLayout);
                } else {
                    // flagLayout is shown for every type whose tab isn't loaded yet.
                    fragment.flagLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.flagLayout);
                }
                // The loader runs whether or not the tab was loaded, so revisiting a tab always
                // requests fresh data; this call passes false.
                fragment.loadMinuteData(fragment.stockCode, false);
                break;
            case 1:
                // 5日图
                if (tabShowed) {
                    fragment.minuteLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.minuteLayout);
                } else {
                    fragment.flagLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.flagLayout);
                }
                fragment.loadFiveDayData(fragment.stockCode);
                break;
            case 2:
                // 日K线图
                if (tabShowed) {
                    fragment.dayKLineLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.dayKLineLayout);
                } else {
                    fragment.flagLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.flagLayout);
                }
                fragment.loadDayKLine(fragment.stockCode);
                break;
            case 3:
                // 周K线图
                if (tabShowed) {
                    fragment.weekKLineLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.weekKLineLayout);
                } else {
                    fragment.flagLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.flagLayout);
                }
                fragment.loadWeekKLine(fragment.stockCode);
                break;
            case 4:
                // 月K线图
                if (tabShowed) {
                    fragment.monthKLineLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.monthKLineLayout);
                } else {
                    fragment.flagLayout.setVisibility(View.VISIBLE);
                    fragment.topChartContainer.bringChildToFront(fragment.flagLayout);
                }
                fragment.loadMonthKLine(fragment.stockCode);
                break;
            default:
                break;
        }

        // The container is redrawn after the layout order and visibility change.
        fragment.topChartContainer.invalidate();
        // The stored type is what StockChartClickListener later passes on as TAB_INDEX.
        fragment.topTabController.setCurrentTab(type);
    }
}
