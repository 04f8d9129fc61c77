/*
 * Handles the title bar of DragonRankListActivity: the left button finishes the activity, and the
 * right button has no action.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class DragonRankListTitleBarListener implements TitleBarListener {
    final DragonRankListActivity activity;

    DragonRankListTitleBarListener(DragonRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int leftLayoutStatus, View leftView) {
        this.activity.finish();
    }

    @Override
    public void onRightClicked(int rightLayoutStatus, View rightView) {
    }
}
