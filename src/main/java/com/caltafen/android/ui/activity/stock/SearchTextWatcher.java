package com.caltafen.android.ui.activity.stock;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches as the user types: an empty box shows the search history again, any other text is
 * searched.
 */
class SearchTextWatcher implements TextWatcher {
    final StockSearchActivity activity;

    SearchTextWatcher(StockSearchActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        String keyword = editable.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            activity.fetchData();
        } else {
            activity.searchStocks(keyword);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
