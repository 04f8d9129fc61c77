/*
 * Gson type token capturing ArrayList<StockDoc>, so a JSON array can be parsed into a list of
 * StockDoc.
 */
package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDoc;

import java.util.ArrayList;

class StockDocListToken extends TypeToken<ArrayList<StockDoc>> {
    final StockDetailFragment fragment;

    StockDocListToken(StockDetailFragment fragment) {
        this.fragment = fragment;
    }
}
