/*
 * Implements the scroll view's refresh and load-more callbacks for the market home fragment with
 * empty bodies, so neither gesture triggers a request here.
 */
package com.caltafen.android.ui.fragment;

import com.caltafen.android.ui.widget.xlistview.XScrollView.IXScrollViewListener;

class HomeMarketScrollListener implements IXScrollViewListener {
    final HomeMarketFragment fragment;

    HomeMarketScrollListener(HomeMarketFragment homeMarketFragment) {
        this.fragment = homeMarketFragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
