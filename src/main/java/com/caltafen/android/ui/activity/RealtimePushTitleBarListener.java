/*
 * Title-bar handler for the realtime push screen: the left button finishes the activity and the
 * right button does nothing.
 */
package com.caltafen.android.ui.activity;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class RealtimePushTitleBarListener implements TitleBarListener {

    final RealtimePushActivity activity;

    RealtimePushTitleBarListener(RealtimePushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked(int i, View view) { activity.finish(); }

    @Override
    public void onRightClicked(int i, View view) { }
}
