/*
 * Each click casts the adapter's context to AboutUsActivity and calls showUpdateDialog on it. If
 * that context is any other type, the cast throws ClassCastException.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;

import com.caltafen.android.ui.activity.AboutUsActivity;

class AboutUsUpdateClickListener implements View.OnClickListener {
    final AboutUsAdapter adapter;

    AboutUsUpdateClickListener(AboutUsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ((AboutUsActivity)this.adapter.context).showUpdateDialog();
    }
}
