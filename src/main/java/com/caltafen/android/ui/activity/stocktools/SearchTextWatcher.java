/*
 * Reacts to edits of the stock pressure search box. After each change it reads the box through the
 * activity and either reloads the history or searches for the text.
 */
package com.caltafen.android.ui.activity.stocktools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Search box watcher: an empty box shows the search history again, any other text is searched.
 */
class SearchTextWatcher implements TextWatcher {
    private final StockPressureSearchActivity activity;

    SearchTextWatcher(StockPressureSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from activity.searchInput through getTextViewValue, not from s, so that
        // helper decides what counts as empty.
        String keyword = activity.getTextViewValue(activity.searchInput);
        if (TextUtils.isEmpty(keyword)) {
            activity.fetchData();
        } else {
            activity.searchStocks(keyword);
        }
    }
}
