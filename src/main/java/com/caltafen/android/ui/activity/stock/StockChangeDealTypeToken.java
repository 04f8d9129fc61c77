/*
 * Gson type token for ArrayList<StockDealInfo>, tied to the stock change screen, keeping the
 * list's element type despite erasure.
 */
package com.caltafen.android.ui.activity.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.ArrayList;

class StockChangeDealTypeToken extends TypeToken<ArrayList<StockDealInfo>> {
    final StockChangeListActivity activity;

    StockChangeDealTypeToken(StockChangeListActivity activity) {
        this.activity = activity;
    }
}
