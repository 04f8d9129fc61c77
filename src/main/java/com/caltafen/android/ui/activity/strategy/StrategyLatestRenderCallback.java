/*
 * Applies a best strategy response to StrategyLatestActivity. It stops both indicators of
 * bestListView, then fills and refreshes bestList, or shows the server message on failure.
 */
package com.caltafen.android.ui.activity.strategy;

import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

class StrategyLatestRenderCallback implements ResponseCallback.ResponseSucess {
    final StrategyLatestActivity activity;
    StrategyLatestRenderCallback(StrategyLatestActivity activity ) {this.activity = activity;}
    @SuppressWarnings("unchecked")
    @Override public void onRender(int t, RequestTResult result) {
        activity.bestListView.stopRefresh();
        activity.bestListView.stopLoadMore();
        if ( result.isSuccess() ) {
            // Marks the best list as loaded and stamps bestListView's refresh time with the
            // current time.
            activity.bestSilent = true;
            activity.bestListView.setRefreshTime(TimeUtils.getCurrentTime());
            List<StrategyListBean> list = new ArrayList<StrategyListBean>();
            list = (List<StrategyListBean>) result.getT();
            // Page 1 clears bestList before the emptiness check, so an empty first page leaves
            // bestList empty.
            if ( activity.bestPage == 1 ) {
                activity.bestList.clear();
            }
            if (list == null || list.size() == 0) {
                if ( activity.bestLoading ) {
                    activity.showBlankToast ( "无更多数据" );
                }
            }
            else {
                activity.bestList.addAll(list);
                activity.refreshBestList ();
                // Only page 1 is cached: 20 items on page 1 are saved through CacheDao, while page
                // 2 only appends.
                if ( activity.bestPage == 1 ) {
                    new CacheDao( activity.mContext ).saveBestStrategyData( activity.bestList );
                }
            }
        }
        else { activity.showToast(result.getMsg()); }
    }
}
