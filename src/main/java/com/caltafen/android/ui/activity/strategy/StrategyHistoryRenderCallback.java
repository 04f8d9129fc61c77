/*
 * Applies a page of strategy history to StrategyHistoryActivity, stopping both list indicators
 * first whatever the outcome.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;

import java.util.List;

class StrategyHistoryRenderCallback implements ResponseCallback.ResponseSucess {
    final StrategyHistoryActivity activity;
    StrategyHistoryRenderCallback(StrategyHistoryActivity activity ) {this.activity = activity;}
    @SuppressWarnings("unchecked")
    @Override public void onRender(int t, RequestTResult result) {
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        if ( result.isSuccess() ) {
            activity.silentRefresh = true;
            List list = (List) result.getT();
            // An empty page shows the no-more-data toast only during load more, when pending is
            // true. An empty refresh leaves the current histories in place.
            if ( list == null || list.size() == 0 ) {
                if ( activity.pending ) {
                    activity.showBlankToast ( "无更多数据" );
                }
            }
            else {
                // Page 1 replaces the histories, and later pages append, so page 2's items follow
                // page 1's.
                if (activity.pageIndex == 1) {
                    activity.histories.clear();
                }
                activity.histories.addAll(list);
                activity.refreshList();
            }
        }
        else { activity.showToast(result.getMsg()); }
    }
}
