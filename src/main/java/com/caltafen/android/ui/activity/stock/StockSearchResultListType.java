/*
 * Captures ArrayList<StockSearchResult> as a full generic type so Gson can deserialize search
 * responses into a typed list.
 */
package com.caltafen.android.ui.activity.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockSearchResult;

import java.util.ArrayList;

/**
 * Gson类型引用类
 */
class StockSearchResultListType extends TypeToken<ArrayList<StockSearchResult>> {
    final StockSearchActivity activity;

    StockSearchResultListType(StockSearchActivity activity) {
        this.activity = activity;
    }
}
