/*
 * Routes XListView gestures to the document list screen: pull-to-refresh calls the activity's
 * fetchData, and reaching the bottom of the list calls loadNextPage.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.ui.widget.xlistview.XListView;

class DocListPagingListener implements XListView.IXListViewListener {
    final DocListActivity activity;

    DocListPagingListener(DocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchData();
    }

    @Override
    public void onLoadMore() {
        activity.loadNextPage();
    }
}
