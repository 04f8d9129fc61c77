/*
 * A Gson type token that resolves to List<HomeReadingsList> and carries the CacheDao it was
 * created for.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.readings.HomeReadingsList;

import java.util.List;

/**
 * Captures List<HomeReadingsList> for Gson through the generic superclass.
 */
class HomeReadingsListLoadTypeToken extends TypeToken<List<HomeReadingsList>> {
    final CacheDao dao;

    /**
     * Only stores the given dao; the captured type comes from the superclass declaration.
     */
    HomeReadingsListLoadTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
