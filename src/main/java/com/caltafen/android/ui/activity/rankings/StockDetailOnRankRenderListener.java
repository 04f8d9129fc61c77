/*
 * Shows the stock-on-rank detail when the response succeeds with a body: bindInfo fills the views,
 * then the scroll view is shown in place of loadingLayout.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.entity.rank.StockDetailOnRankInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;

class StockDetailOnRankRenderListener implements ResponseSucess {
    final StockDetailOnRankActivity activity;

    StockDetailOnRankRenderListener(StockDetailOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int requestCode, RequestTResult requestTResult) {
        if (requestTResult.isSuccess()) {
            StockDetailOnRankInfo item = (StockDetailOnRankInfo) requestTResult.getT();
            if (item != null) {
                this.activity.bindInfo(item);
                this.activity.scrollView.setVisibility(View.VISIBLE);
                this.activity.loadingLayout.setVisibility(View.GONE);
                return;
            }
            // A success with no body falls back to loadingLayout and shows no toast.
            this.activity.scrollView.setVisibility(View.GONE);
            this.activity.loadingLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A failed result toasts its message, then shows the same fallback layout used for an
        // empty body and for a network failure.
        this.activity.showBlankToast(requestTResult.getMsg());
        this.activity.scrollView.setVisibility(View.GONE);
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
