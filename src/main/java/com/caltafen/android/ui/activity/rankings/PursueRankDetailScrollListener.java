/*
 * Pages the detail scroll view through loadDetailPage, keeping the next page number in the
 * activity's page field.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class PursueRankDetailScrollListener implements IXScrollViewListener {
    final PursueRankDetailActivity activity;

    PursueRankDetailScrollListener(PursueRankDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.page = 0;
        // Post-increment passes 0 and leaves page at 1, so the next load-more asks for page 1;
        // pull-up loading is then re-enabled.
        this.activity.loadDetailPage(this.activity.page++);
        this.activity.scrollView.setPullLoadEnable(true);
    }

    @Override
    public void onLoadMore() {
        this.activity.loadDetailPage(this.activity.page++);
    }
}
