/*
 * Supplies the List<HomeReadingsList> type that Gson uses when CacheDao serialises the key-11
 * readings cache.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.readings.HomeReadingsList;

import java.util.List;

class HomeReadingsListTypeToken extends TypeToken<List<HomeReadingsList>> {
    final CacheDao cacheDao;

    HomeReadingsListTypeToken(CacheDao cacheDao) {
        this.cacheDao = cacheDao;
    }
}
