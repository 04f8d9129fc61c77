/*
 * When the chance request is cancelled, stops the list's pull-to-refresh indicator so it does not
 * keep spinning; nothing else changes.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.listener.ResponseCallback.ResponseCancel;

class PursueRankChanceCancelCallback implements ResponseCancel {
    final PursueRankChanceActivity activity;

    PursueRankChanceCancelCallback(PursueRankChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancle(int requestCode) {
        this.activity.listView.stopRefresh();
    }
}
