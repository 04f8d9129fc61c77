/*
 * Gson type token subclass that captures the generic type ArrayList of StockSearchResult, so JSON
 * can be parsed into a typed result list despite erasure.
 */
package com.caltafen.android.ui.activity.stocktools;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockSearchResult;

import java.util.ArrayList;

class SearchResultListType extends TypeToken<ArrayList<StockSearchResult>> {
    private final StockPressureSearchActivity activity;

    SearchResultListType(StockPressureSearchActivity activity) {
        this.activity = activity;
    }
}
