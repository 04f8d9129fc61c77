/*
 * Captures List<StockSearchOnRankResult> by subclassing TypeToken, so CacheDao can parse the
 * key-12 cache into typed elements.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;

import java.util.List;

class StockSearchOnRankLoadTypeToken extends TypeToken<List<StockSearchOnRankResult>> {
    final CacheDao cacheDao;

    StockSearchOnRankLoadTypeToken(CacheDao cacheDao) {
        this.cacheDao = cacheDao;
    }
}
