/*
 * Handles a click that wipes the search history both in the in-memory list and in the cache store,
 * then redraws the list.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.view.View;

import com.caltafen.android.db.CacheDao;

class ClearSearchHistoryListener implements View.OnClickListener {
    private final StockPressureSearchActivity activity;

    ClearSearchHistoryListener(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.historyResults.clear();
        new CacheDao(activity.mContext).cleanSearchedStocks();
        // The emptied history list is handed to showResults, so the list is redrawn with no
        // entries.
        activity.showResults(activity.historyResults, false);
    }
}
