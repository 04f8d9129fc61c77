/*
 * Click handler for rows of the collected-strategy list that requests the strategy's detail by its
 * strategy_id.
 */
package com.caltafen.android.ui.activity.strategy;

import android.text.TextUtils;
import android.view.View;

import com.caltafen.android.entity.strategy.UserCenterItemBean;

class StrategyCollectedItemClickListener implements View.OnClickListener {
    final StrategyCollectedActivity activity;

    StrategyCollectedItemClickListener(StrategyCollectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer index into activity.items, or the cast or
        // lookup fails.
        int pos = ((Integer) v.getTag()).intValue();
        String id = ((UserCenterItemBean) this.activity.items.get(pos)).strategy_id;
        // A null or empty strategy_id sends no request.
        if (!TextUtils.isEmpty(id) && id.length() > 0) {
            this.activity.requestDetail(id);
        }
    }
}
