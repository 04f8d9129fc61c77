/*
 * Handles the chase-factor title bar: the left button finishes the activity, and the right button
 * is accepted but does nothing.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class ChaseFactorFinishListener implements TitleBarListener {
    final ChaseFactorActivity activity;

    ChaseFactorFinishListener(ChaseFactorActivity chaseFactorActivity) {
        this.activity = chaseFactorActivity;
    }

    @Override
    public void onRightClicked(int id, View view) {

    }

    @Override
    public void onLeftClicked(int id, View view) {
        activity.finish();
    }
}
