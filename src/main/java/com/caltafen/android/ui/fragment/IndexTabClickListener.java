/*
 * Handles clicks on the day, week and month buttons of the index detail fragment by switching the
 * active tab of kLineTabController. Choosing a new tab flips the checked state in kLineTabs and
 * brings one rank view to the front of rankFrame. It then requests that tab's rank data and only
 * at the end records the tab as active.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;

class IndexTabClickListener implements View.OnClickListener {
    final StockIndexDetailFragment fragment;

    IndexTabClickListener(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }

    @Override
    public void onClick(View view) {
        int i;
        int currentTab = this.fragment.kLineTabController.getActiveTab();
        // Unknown view ids fall back to tab 0, so a click from any other view acts like the day
        // button.
        switch (view.getId()) {
            case R.id.kline_btn_day:
                i = 0;
                break;
            case R.id.kline_btn_week:
                i = 1;
                break;
            case R.id.kline_btn_month:
                i = 2;
                break;
            default:
                i = 0;
                break;
        }
        if (i != currentTab) {
            this.fragment.kLineTabs[currentTab].setChecked(false);
            this.fragment.kLineTabs[i].setChecked(true);
            // If the tab is already marked shown, its rise, fall or turnover list is brought
            // forward; otherwise the shared rankSection is put on top.
            boolean isShowed = this.fragment.kLineTabController.isTabShowed(i);
            switch (i) {
                case 0:
                    if (isShowed) {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.riseRankLayout);
                    } else {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.rankSection);
                    }
                    this.fragment.requestRiseRank();
                    break;
                case 1:
                    if (isShowed) {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.fallRankLayout);
                    } else {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.rankSection);
                    }
                    this.fragment.requestFallRank();
                    break;
                case 2:
                    if (isShowed) {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.turnoverRankLayout);
                    } else {
                        this.fragment.rankFrame.bringChildToFront(this.fragment.rankSection);
                    }
                    this.fragment.requestTurnoverRank();
                    break;
            }
            this.fragment.rankFrame.invalidate();
            // setActiveTab runs last, so getActiveTab still returned the old tab when its button
            // was unchecked above.
            this.fragment.kLineTabController.setActiveTab(i);
        }
    }
}
