package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.rank.StockSearchOnRankResult;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Applies a search response to activity.searchResults.
 */
class StockSearchOnRankRenderCallback implements ResponseSucess {
    final StockSearchOnRankActivity activity;

    StockSearchOnRankRenderCallback(StockSearchOnRankActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
	public void onRender(int requestCode, RequestTResult requestTResult) {
        this.activity.listView.stopRefresh();
        if (requestTResult.isSuccess()) {
            // On success the list is replaced, never merged.
            this.activity.searchResults = (ArrayList<StockSearchOnRankResult>) requestTResult.getT();
            // An empty or null result clears the displayed list. Only non-empty results
            // are redrawn.
            if (this.activity.searchResults != null && this.activity.searchResults.size() > 0) {
                this.activity.handler.post(new StockSearchOnRankShowResultRunnable(this));
            } else {
                this.activity.searchResults = new ArrayList<StockSearchOnRankResult>();
                this.activity.handler.post(new StockSearchOnRankClearResultRunnable(this));
            }
            this.activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            return;
        }
        // On a failed result, the list is replaced with an empty one first so that the posted redraw shows no rows.
        this.activity.searchResults = new ArrayList<StockSearchOnRankResult>();
        this.activity.handler.post(new StockSearchOnRankClearResultRunnable(this));
        this.activity.showBlankToast("网络繁忙，请稍后重试");
    }
}
