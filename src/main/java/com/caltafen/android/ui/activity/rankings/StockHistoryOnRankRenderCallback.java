/*
 * Merges one page of history into rankItems. Both pull indicators stop first. A successful page
 * sets the stock name and code, replaces the items when it is the first page or appends to them
 * otherwise, and disables load-more when the page is empty or short. A failure shows the server's
 * message.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.entity.rank.RankItems;
import com.caltafen.android.entity.rank.StockHistoryOnRankInfo;
import com.caltafen.android.listener.ResponseCallback.ResponseSucess;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.TimeUtils;

import java.util.List;

class StockHistoryOnRankRenderCallback implements ResponseSucess {
    final StockHistoryOnRankActivity activity;

    StockHistoryOnRankRenderCallback(StockHistoryOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRender(int requestCode, RequestTResult requestTResult) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        if (requestTResult.isSuccess()) {
            this.activity.listView.setRefreshTime(TimeUtils.getCurrentTime());
            StockHistoryOnRankInfo item = (StockHistoryOnRankInfo) requestTResult.getT();
            this.activity.stockName = item.stock_name;
            this.activity.stockCode = item.stock_code;
            List<RankItems> tempItems = item.rankItems;
            // An empty or null page shows a no-more-data toast and disables load-more, and
            // rankItems keeps its rows.
            if (tempItems == null || tempItems.size() == 0) {
                this.activity.showBlankToast("无更多数据");
                this.activity.listView.setPullLoadEnable(false);
            }
            // Only a non-empty first page clears the old rows, so an empty refresh keeps them.
            if (!(tempItems == null || tempItems.size() <= 0 || this.activity.pageIndex != 1)) {
                this.activity.rankItems.clear();
            }
            // A non-empty page smaller than pageSize is the last one; for example, 7 rows with a
            // pageSize of 10 disables load-more.
            if (!(tempItems == null || tempItems.size() <= 0 || tempItems.size() >= this.activity.pageSize)) {
                this.activity.listView.setPullLoadEnable(false);
            }
            if (tempItems != null) {
                this.activity.rankItems.addAll(tempItems);
            }
            if (this.activity.rankItems != null && this.activity.rankItems.size() > 0) {
                this.activity.refreshList();
                return;
            }
            return;
        }
        this.activity.showBlankToast(requestTResult.getMsg());
    }
}
