/*
 * Gson TypeToken subclass capturing List<String> at runtime, also holding the given CacheDao.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final CacheDao dao;
    StringListTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
