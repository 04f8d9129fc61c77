/*
 * Routes each edit of the sales department search box. The trimmed text chooses between reloading
 * the cached history and sending a search request.
 */
package com.caltafen.android.ui.activity.rankings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Empty input shows the search history again; any other input searches for it.
 */
class SalesDepartSearchTextWatcher implements TextWatcher {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchTextWatcher(SalesDepartSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty: "  " reloads the history, while "
        // abc " searches for "abc".
        String key = s.toString().trim();
        if (TextUtils.isEmpty(key)) {
            this.activity.fetchCacheData();
        } else {
            this.activity.requestSearch(key);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
