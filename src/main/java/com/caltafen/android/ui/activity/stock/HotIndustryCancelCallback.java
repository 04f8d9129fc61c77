/*
 * When an industry request is cancelled, stops the list's pull-to-refresh indicator so the header
 * does not keep spinning; the task id is ignored.
 */
package com.caltafen.android.ui.activity.stock;

import com.caltafen.android.listener.ResponseCallback;

class HotIndustryCancelCallback implements ResponseCallback.ResponseCancel {
    final HotIndustryListActivity activity;

    HotIndustryCancelCallback(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int taskId) {
        activity.listView.stopRefresh();
    }
}
