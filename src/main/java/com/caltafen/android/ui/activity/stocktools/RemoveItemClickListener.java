/*
 * Click handler that reads the row position from the clicked view's tag and asks the activity to
 * add that row to the portfolio. The tag must be a non-null Integer, or the cast or unboxing
 * throws.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    private final StockPressureSearchActivity activity;

    RemoveItemClickListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        activity.addToPortfolio(position);
    }
}
