/*
 * Subclassing Gson's TypeToken fixes List<HomePageInfo> as the superclass type, so the element
 * type stays readable at runtime.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.homepage.HomePageInfo;

import java.util.List;

class HomePageInfoListTypeToken extends TypeToken<List<HomePageInfo>> {
    final CacheDao dao;

    HomePageInfoListTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
