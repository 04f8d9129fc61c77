/*
 * Gson's TypeToken recovers List<StockBase> from this subclass's superclass declaration, getting
 * round generic erasure at runtime.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockBase;

import java.util.List;

class StockBaseListTypeToken extends TypeToken<List<StockBase>> {
    final CacheDao dao;

    StockBaseListTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
