/*
 * Captures the same List<StockBase> type as StockBaseListTypeToken through a separate TypeToken
 * subclass holding a CacheDao.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockBase;

import java.util.List;

class StockBaseListTypeTokenAlt extends TypeToken<List<StockBase>> {
    final CacheDao dao;

    StockBaseListTypeTokenAlt(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
