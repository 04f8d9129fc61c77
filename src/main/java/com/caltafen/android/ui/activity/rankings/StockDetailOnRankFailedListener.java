/*
 * On a failed detail request, hides the scroll view and shows loadingLayout, the same view state
 * the render callback uses when no data arrives.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class StockDetailOnRankFailedListener implements ResponseFailed {
    final StockDetailOnRankActivity activity;

    StockDetailOnRankFailedListener(StockDetailOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        this.activity.scrollView.setVisibility(View.GONE);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
