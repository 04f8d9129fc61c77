/*
 * On a cancelled history request, stops both pull indicators and takes back the page a load-more
 * had advanced.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class StockHistoryOnRankCancelCallback implements ResponseCancel {
    final StockHistoryOnRankActivity activity;

    StockHistoryOnRankCancelCallback(StockHistoryOnRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int requestCode) {
        this.activity.listView.stopRefresh();
        this.activity.listView.stopLoadMore();
        // pageIndex never drops below 1; for example, cancelling page 3 returns it to 2, while
        // page 1 stays at 1.
        if (this.activity.pageIndex > 1) {
            this.activity.pageIndex = this.activity.pageIndex - 1;
        }
    }
}
