/*
 * On a failed industry request, only the pull-to-refresh indicator is stopped; no message is
 * shown, and the task id and error text are ignored.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.listener.ResponseCallback;

class HotIndustryFailedCallback implements ResponseCallback.ResponseFailed {
    final HotIndustryListActivity activity;

    HotIndustryFailedCallback(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int taskId, String error) {
        activity.listView.stopRefresh();
    }
}
