/*
 * Switches the three info tabs tracked by weekTabController. A click maps its view id to an index,
 * logs an analytics event and returns if that tab is already active. Otherwise it moves the
 * checked state between weekTabViews and then either shows the tab's panel again or passes -1 and
 * starts that tab's loader for stockCode. Finally it records the new active tab.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class InfoTabClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    InfoTabClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // curIndex indexes weekTabViews, so the controller's active tab must stay within that
        // array's bounds.
        int curIndex = fragment.weekTabController.getActiveTab();
        int index;
        switch (view.getId()) {
            case R.id.stock_announce:
                index = 1;
                ServiceAnalyticsReport.reportClickedEvent("jiankuang");
                break;
            case R.id.stock_report:
                index = 2;
                ServiceAnalyticsReport.reportClickedEvent("gudong");
                break;
            // Any id other than the two above maps to index 0, so an unknown view acts like the
            // first tab.
            default:
                index = 0;
                ServiceAnalyticsReport.reportClickedEvent("zijin");
                break;
        }

        if (index == curIndex) {
            return;
        }

        // The old tab is unchecked before the new one is checked, so only one tab view stays
        // checked.
        fragment.weekTabViews[curIndex].setChecked(false);
        fragment.weekTabViews[index].setChecked(true);

        boolean tabShowed = fragment.weekTabController.isTabShowed(index);
        switch (index) {
            case 0:
                // 资金流向
                if (tabShowed) {
                    fragment.weekTabController.showPanel(0);
                } else {
                    // For a tab not shown yet, showPanel receives -1 and the loader is started;
                    // indexes 1 and 2 follow the same pattern with their own loaders.
                    fragment.weekTabController.showPanel(-1);
                    fragment.loadMoneyFlow(fragment.stockCode);
                }
                break;
            case 1:
                // 公司概况
                if (tabShowed) {
                    fragment.weekTabController.showPanel(1);
                } else {
                    fragment.weekTabController.showPanel(-1);
                    fragment.loadCompanyInfo(fragment.stockCode);
                }
                break;
            case 2:
                // 股东信息
                if (tabShowed) {
                    fragment.weekTabController.showPanel(2);
                } else {
                    fragment.weekTabController.showPanel(-1);
                    fragment.loadStockholders(fragment.stockCode);
                }
                break;
            default:
                break;
        }

        // The active tab is stored last, so the next click's early-return test compares against
        // this index.
        fragment.weekTabController.setActiveTab(index);
    }
}
