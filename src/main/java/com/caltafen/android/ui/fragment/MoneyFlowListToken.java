/*
 * Gson type token for ArrayList<StockMoneyFlow>. The subclass keeps the generic list type, so Gson
 * can parse a JSON array into it.
 */
package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockMoneyFlow;

import java.util.ArrayList;

class MoneyFlowListToken extends TypeToken<ArrayList<StockMoneyFlow>> {
    final StockDetailFragment fragment;

    MoneyFlowListToken(StockDetailFragment fragment) {
        this.fragment = fragment;
    }
}
