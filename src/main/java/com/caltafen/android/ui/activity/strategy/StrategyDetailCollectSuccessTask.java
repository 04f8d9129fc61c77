/*
 * Runnable run after a successful collect. It switches the favorite icon to the selected drawable,
 * sets the favorite flag, and posts a CollectStrategyEvent with the strategy id on the bus. It
 * then shows a success message and reloads the detail.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.drawable.Drawable;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.CollectStrategyEvent;

class StrategyDetailCollectSuccessTask implements Runnable {
    final StrategyDetailCollectRenderCallback callback;

    StrategyDetailCollectSuccessTask(StrategyDetailCollectRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Drawable markDraw = this.callback.activity.getResources().getDrawable(R.drawable.favorite_select);
        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized to
        // its minimum width and height first.
        markDraw.setBounds(0, 0, markDraw.getMinimumWidth(), markDraw.getMinimumHeight());
        this.callback.activity.favoriteView.setCompoundDrawables(markDraw, null, null, null);
        this.callback.activity.favorite = true;
        BusProvider.getInstance().post(new CollectStrategyEvent(this.callback.activity.strategyId));
        this.callback.activity.showSuccMsg("收藏成功");
        // The detail is requested again after the flag and event.
        this.callback.activity.requestDetail();
    }
}
