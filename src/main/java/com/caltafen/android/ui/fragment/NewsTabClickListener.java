/*
 * Switches the three news tabs tracked by klineTabController. A click maps its view id to an
 * index, logs an event and returns if the tab is already active. Otherwise it swaps the checked
 * state in klineTabViews and sets the visibility of three headers and newsListLayout. For a tab
 * shown before, only its own header becomes visible and the list layout is hidden. For a new tab,
 * all headers are hidden, the list layout is shown and the matching loader runs with stockCode.
 * newsContainer is then redrawn, and the active tab is stored.
 */
package com.caltafen.android.ui.fragment;

import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.manager.ServiceAnalyticsReport;

class NewsTabClickListener implements View.OnClickListener {
    final StockDetailFragment fragment;

    NewsTabClickListener(StockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int curIndex = fragment.klineTabController.getActiveTab();
        int index;
        switch (view.getId()) {
            case R.id.day_k_line:
                index = 0;
                ServiceAnalyticsReport.reportClickedEvent("xinwen");
                break;
            // The literal is compared directly with the clicked view's id; only a view with
            // exactly that id selects index 1.
            case 2131624935:
                index = 1;
                ServiceAnalyticsReport.reportClickedEvent("gonggao");
                break;
            case R.id.month_k_line:
                index = 2;
                ServiceAnalyticsReport.reportClickedEvent("yanbao");
                break;
            // Unmatched ids fall back to index 0 and log the same event as the first case.
            default:
                index = 0;
                ServiceAnalyticsReport.reportClickedEvent("xinwen");
                break;
        }

        // Tapping the active tab returns here, before any checked state, visibility or loading
        // changes.
        if (index == curIndex) {
            return;
        }

        // Both curIndex and index are used to index klineTabViews, so the array needs at least
        // three entries.
        fragment.klineTabViews[curIndex].setChecked(false);
        fragment.klineTabViews[index].setChecked(true);

        boolean tabShowed = fragment.klineTabController.isTabShowed(index);
        switch (index) {
            case 0:
                // 公司新闻
                if (tabShowed) {
                    fragment.newsHeader.setVisibility(View.VISIBLE);
                    fragment.announceHeader.setVisibility(View.GONE);
                    fragment.reportHeader.setVisibility(View.GONE);
                    fragment.newsListLayout.setVisibility(View.GONE);
                } else {
                    // All headers are hidden and the list layout is shown before loadNews runs;
                    // cases 1 and 2 repeat this order with loadAnnouncements and loadReports.
                    fragment.newsHeader.setVisibility(View.GONE);
                    fragment.announceHeader.setVisibility(View.GONE);
                    fragment.reportHeader.setVisibility(View.GONE);
                    fragment.newsListLayout.setVisibility(View.VISIBLE);
                    fragment.loadNews(fragment.stockCode);
                }
                break;
            case 1:
                // 公司公告
                if (tabShowed) {
                    fragment.newsHeader.setVisibility(View.GONE);
                    fragment.announceHeader.setVisibility(View.VISIBLE);
                    fragment.reportHeader.setVisibility(View.GONE);
                    fragment.newsListLayout.setVisibility(View.GONE);
                } else {
                    fragment.newsHeader.setVisibility(View.GONE);
                    fragment.announceHeader.setVisibility(View.GONE);
                    fragment.reportHeader.setVisibility(View.GONE);
                    fragment.newsListLayout.setVisibility(View.VISIBLE);
                    fragment.loadAnnouncements(fragment.stockCode);
                }
                break;
            case 2:
                // 公司研报
                if (tabShowed) {
                    fragment.newsHeader.setVisibility(View.GONE);
                    fragment.announceHeader.setVisibility(View.GONE);
                    fragment.reportHeader.setVisibility(View.VISIBLE);
                    fragment.newsListLayout.setVisibility(View.GONE);
                } else {
                    fragment.newsHeader.setVisibility(View.GONE);
                    fragment.announceHeader.setVisibility(View.GONE);
                    fragment.reportHeader.setVisibility(View.GONE);
                    fragment.newsListLayout.setVisibility(View.VISIBLE);
                    fragment.loadReports(fragment.stockCode);
                }
                break;
            default:
                break;
        }

        // invalidate() asks newsContainer to redraw after the visibility changes above.
        fragment.newsContainer.invalidate();
        // Storing the index last keeps isTabShowed and the next curIndex consistent with this
        // click.
        fragment.klineTabController.setActiveTab(index);
    }
}
