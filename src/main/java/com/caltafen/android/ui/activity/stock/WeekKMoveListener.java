/*
 * When the week K-line chart finishes moving, stores the provider's updtime as tab 3's update
 * time, the value newer results are compared against.
 */
package com.caltafen.android.ui.activity.stock;

import com.github.mikephil.charting.listener.MoveViewListener;

class WeekKMoveListener implements MoveViewListener {

    final WeekKLoadTask loadTask;

    WeekKMoveListener(WeekKLoadTask weekKLoadTask) {
        this.loadTask = weekKLoadTask;
    }

    public void OnViewMoved() {
        this.loadTask.listener.activity.tabController.setUpdateTime(3, this.loadTask.weekKDataUtils.updtime);
    }
}
