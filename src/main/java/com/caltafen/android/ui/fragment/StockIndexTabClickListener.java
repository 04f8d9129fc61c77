/*
 * Switches the index detail chart between its time tabs when a tab button is tapped. It maps the
 * button id to a tab number and moves the checked state in timeTabs. It then shows either that
 * tab's chart section or extraSection, depending on StockIndexTabState.isTabLoaded, and requests
 * fresh data for stockCode. Finally it records the new tab as current in StockIndexTabState. The
 * tab number indexes both timeTabs and the state's value array, so both must cover it.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;

class StockIndexTabClickListener implements View.OnClickListener {
    final StockIndexDetailFragment fragment;

    StockIndexTabClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onClick(View view) {
        // The current tab comes from the shared StockIndexTabState, which setTabUpdateTime also
        // reads when results arrive.
        int currentTab = this.fragment.timeTabController.getCurrentTab();
        // Any button id not listed below leaves preTab at 0, the minute tab.
        int preTab = 0;
        switch (view.getId()) {
            case R.id.rb_5day:
                preTab = 1;
                break;
            case R.id.rb_day:
                preTab = 2;
                break;
            case R.id.rb_week:
                preTab = 3;
                break;
            case R.id.rb_month:
                preTab = 4;
                break;
            case R.id.star_minute /*2131624859*/:
                preTab = 5;
                break;
        }
        // Tapping the tab that is already current changes nothing and sends no request. Example:
        // with tab 0 current, tapping rb_day gives preTab 2, so timeTabs[0] is unchecked and
        // timeTabs[2] checked. Then dayKSection or extraSection is shown, requestDayKLine runs,
        // and tab 2 becomes current.
        if (preTab != currentTab) {
            this.fragment.timeTabs[currentTab].setChecked(false);
            this.fragment.timeTabs[preTab].setChecked(true);
            // A tab with no stored value above zero shows extraSection in place of its chart until
            // setTabUpdateTime stores one.
            boolean hasValue = this.fragment.timeTabController.isTabLoaded(preTab);
            // Every chart section is hidden first, so only the section chosen below is visible
            // after the switch.
            this.fragment.hideChartSections();
            switch (preTab) {
                case 0:
                    if (hasValue) {
                        this.fragment.minuteSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.minuteSection);
                    } else {
                        this.fragment.extraSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.extraSection);
                    }
                    StockIndexDetailFragment stockIndexDetailFragment = this.fragment;
                    String str = this.fragment.stockCode;
                    // Each branch sends a request even when the tab already holds a value, so a
                    // loaded tab shows its stored chart until the new result arrives.
                    stockIndexDetailFragment.requestMinuteData(str, false);
                    break;
                case 1:
                    if (hasValue) {
                        this.fragment.fiveDaySection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.fiveDaySection);
                    } else {
                        this.fragment.extraSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.extraSection);
                    }
                    this.fragment.requestFiveDayData(this.fragment.stockCode);
                    break;
                case 2:
                    if (hasValue) {
                        this.fragment.dayKSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.dayKSection);
                    } else {
                        this.fragment.extraSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.extraSection);
                    }
                    this.fragment.requestDayKLine(this.fragment.stockCode);
                    break;
                case 3:
                    if (hasValue) {
                        this.fragment.weekKSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.weekKSection);
                    } else {
                        this.fragment.extraSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.extraSection);
                    }
                    this.fragment.requestWeekKLine(this.fragment.stockCode);
                    break;
                case 4:
                    if (hasValue) {
                        this.fragment.monthKSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.monthKSection);
                    } else {
                        this.fragment.extraSection.setVisibility(View.VISIBLE);
                        this.fragment.contentFrame.bringChildToFront(this.fragment.extraSection);
                    }
                    this.fragment.requestMonthKLine(this.fragment.stockCode);
                    break;
            }
            // Redraws the frame after the visibility and z-order changes above.
            this.fragment.contentFrame.invalidate();
            // This is recorded last. setTabUpdateTime only redraws a tab while it is current, so
            // results for other tabs just store their value.
            this.fragment.timeTabController.setCurrentTab(preTab);
        }
    }
}
