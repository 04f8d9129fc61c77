/*
 * Gives Gson the full List<HomePageInfo> type, captured by subclassing TypeToken, so CacheDao can
 * parse the key-9 cache.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.homepage.HomePageInfo;

import java.util.List;

class HomePageListTypeToken extends TypeToken<List<HomePageInfo>> {
    final CacheDao cacheDao;

    HomePageListTypeToken(CacheDao cacheDao) {
        this.cacheDao = cacheDao;
    }
}
