/*
 * Connects the scroll view's pull-to-refresh gesture to the fragment's requestData; the load-more
 * callback has an empty body, so reaching the end loads nothing.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class HomeIndividualScrollListener implements IXScrollViewListener {
    final HomeIndividualFragment fragment;

    HomeIndividualScrollListener(HomeIndividualFragment homeIndividualFragment) {
        this.fragment = homeIndividualFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.requestData();
    }

    @Override
    public void onLoadMore() {
    }
}
