/*
 * Declares the same captured list type as the load token and is used when CacheDao writes the
 * key-12 cache, so both directions agree.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;

import java.util.List;

class StockSearchOnRankSaveTypeToken extends TypeToken<List<StockSearchOnRankResult>> {
    final CacheDao cacheDao;

    StockSearchOnRankSaveTypeToken(CacheDao cacheDao) {
        this.cacheDao = cacheDao;
    }
}
