/*
 * Second TypeToken subclass for List<String>, equal in captured type to StringListTypeToken.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeTokenAlt extends TypeToken<List<String>> {
    final CacheDao dao;
    StringListTypeTokenAlt(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
