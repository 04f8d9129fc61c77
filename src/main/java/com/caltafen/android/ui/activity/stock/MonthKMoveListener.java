/*
 * When the month K-line chart finishes moving, stores the provider's updtime as tab 4's update
 * time, the value newer results are compared against.
 */
package com.caltafen.android.ui.activity.stock;

import com.github.mikephil.charting.listener.MoveViewListener;

class MonthKMoveListener implements MoveViewListener {

    final MonthKLoadTask loadTask;

    MonthKMoveListener(MonthKLoadTask monthKLoadTask) {
        this.loadTask = monthKLoadTask;
    }

    public void OnViewMoved() {
        this.loadTask.listener.activity.tabController.setUpdateTime(4, this.loadTask.kDataUtils.updtime);
    }
}
