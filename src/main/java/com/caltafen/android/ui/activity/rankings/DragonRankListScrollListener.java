/*
 * Registers as the XListView pull listener for DragonRankListActivity, but both refresh and
 * load-more are empty, so neither gesture starts a request.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class DragonRankListScrollListener implements IXListViewListener {
    final DragonRankListActivity activity;

    DragonRankListScrollListener(DragonRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
