/*
 * On a failed chance request, only the list's refresh indicator is stopped; the error code and
 * message are ignored, and the list keeps its rows.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseFailed;

class PursueRankChanceFailedCallback implements ResponseFailed {
    final PursueRankChanceActivity activity;

    PursueRankChanceFailedCallback(PursueRankChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        this.activity.listView.stopRefresh();
    }
}
