/*
 * Flips the industry list order on each tap: it toggles sortAscending, swaps the sort icon,
 * reverses industryList in place and rebuilds the adapter.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import java.util.Collections;

class HotIndustrySortClickListener implements View.OnClickListener {
    final HotIndustryListActivity activity;

    HotIndustrySortClickListener(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.sortAscending) {
            // Both branches invert the flag and reverse the list exactly once, so two taps restore
            // the original order and icon.
            activity.sortAscending = activity.sortAscending ? false : true;
            activity.sortImageView.setImageResource(2130903131);
            Collections.reverse(activity.industryList);
            activity.setupAdapter();
        } else {
            activity.sortImageView.setImageResource(2130903132);
            activity.sortAscending = activity.sortAscending ? false : true;
            Collections.reverse(activity.industryList);
            activity.setupAdapter();
        }
    }
}
