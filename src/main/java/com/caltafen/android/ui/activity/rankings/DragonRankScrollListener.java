/*
 * Pull listener for DragonRankActivity whose refresh and load-more handlers are both empty, so
 * pulling the list requests nothing.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.xlistview.XListView.IXListViewListener;

class DragonRankScrollListener implements IXListViewListener {
    final DragonRankActivity activity;

    DragonRankScrollListener(DragonRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
