/*
 * Clears the search history in memory and in the CacheDao store, then redraws the list from the
 * now empty history.
 */
package com.caltafen.android.ui.activity.stock;

import android.view.View;

import com.caltafen.android.db.CacheDao;

class ClearHistoryClickListener implements View.OnClickListener {
    final StockSearchActivity activity;
    
    ClearHistoryClickListener(StockSearchActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        activity.searchHistory.clear();
        new CacheDao(activity.mContext).cleanSearchedStocks();
        activity.showResults(activity.searchHistory, false);
    }
}
