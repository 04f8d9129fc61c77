/*
 * Gson type token holding the ArrayList<StockDoc> type, so Gson can parse a JSON array into
 * StockDoc elements.
 */
package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDoc;

import java.util.ArrayList;

class StockDocListToken3 extends TypeToken<ArrayList<StockDoc>> {
    final StockDetailFragment fragment;

    StockDocListToken3(StockDetailFragment fragment) {
        this.fragment = fragment;
    }
}
