/*
 * Gson type token for ArrayList<StockDoc>; subclassing keeps the generic argument readable at run
 * time, so Gson can build a typed list.
 */
package com.caltafen.android.ui.activity.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDoc;

import java.util.ArrayList;

/**
 * 股票文档列表类型 TypeToken
 */
class DocListTypeToken extends TypeToken<ArrayList<StockDoc>> {
    final DocListActivity activity;

    DocListTypeToken(DocListActivity activity) {
        this.activity = activity;
    }
}
