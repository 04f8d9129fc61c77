/*
 * When the day K-line chart finishes moving, stores the provider's updtime as tab 2's update time,
 * the value newer results are compared against.
 */
package com.caltafen.android.ui.activity.stock;

import com.github.mikephil.charting.listener.MoveViewListener;

class DayKMoveListener implements MoveViewListener {

    final DayKLoadTask loadTask;

    DayKMoveListener(DayKLoadTask dayKLoadTask) {
        this.loadTask = dayKLoadTask;
    }

    public void OnViewMoved() {
        this.loadTask.listener.activity.tabController.setUpdateTime(2, this.loadTask.kDataUtils.updtime);
    }
}
