/*
 * Runnable run after a successful uncollect, mirroring the collect success task. It switches to
 * the unselected favorite icon, clears the favorite flag, and posts a NotCollectStrategyEvent on
 * the bus. It then shows a success message and reloads the detail.
 */
package com.caltafen.android.ui.activity.strategy;

import android.graphics.drawable.Drawable;

import com.caltafen.android.R;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.NotCollectStrategyEvent;

class StrategyDetailUncollectSuccessTask implements Runnable {
    final StrategyDetailUncollectRenderCallback callback;

    StrategyDetailUncollectSuccessTask(StrategyDetailUncollectRenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Drawable markDraw = this.callback.activity.getResources().getDrawable(R.drawable.favorite_unselect);
        // The drawable needs bounds before setCompoundDrawables will draw it, so it is sized to
        // its minimum dimensions.
        markDraw.setBounds(0, 0, markDraw.getMinimumWidth(), markDraw.getMinimumHeight());
        this.callback.activity.favoriteView.setCompoundDrawables(markDraw, null, null, null);
        this.callback.activity.favorite = false;
        BusProvider.getInstance().post(new NotCollectStrategyEvent(this.callback.activity.strategyId));
        this.callback.activity.showSuccMsg("取消收藏成功");
        this.callback.activity.requestDetail();
    }
}
