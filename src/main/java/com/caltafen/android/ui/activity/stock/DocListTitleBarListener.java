/*
 * Title bar handler for DocListActivity: the left button closes the activity with finish(), and
 * the right button does nothing.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.listener.TitleBarListener;

class DocListTitleBarListener implements TitleBarListener {

    final DocListActivity activity;

    DocListTitleBarListener(DocListActivity docListActivity) {
        this.activity = docListActivity;
    }

    public void onLeftClicked(int layoutId, View v) {
        this.activity.finish();
    }

    public void onRightClicked(int layoutId, View v) {
    }
}
