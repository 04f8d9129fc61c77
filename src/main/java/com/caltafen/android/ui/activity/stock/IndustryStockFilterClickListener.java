/*
 * Each tap inverts the industry stock list's sortAscending flag and then calls refreshAdapter; no
 * new request is made.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

class IndustryStockFilterClickListener implements View.OnClickListener {
    final IndustryStockListActivity activity;

    IndustryStockFilterClickListener(IndustryStockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sortAscending = !activity.sortAscending;
        activity.refreshAdapter();
    }
}
