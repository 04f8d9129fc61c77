/*
 * Gson type token for ArrayList<StockHolderInfo>. The subclass keeps the generic list type, so
 * Gson can parse a JSON array into that list.
 */
package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockHolderInfo;

import java.util.ArrayList;

class HolderInfoListToken extends TypeToken<ArrayList<StockHolderInfo>> {
    final StockDetailFragment fragment;

    HolderInfoListToken(StockDetailFragment fragment) {
        this.fragment = fragment;
    }
}
