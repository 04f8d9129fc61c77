/*
 * Gson's TypeToken reads List<IndiStockFragment> from this subclass's declared superclass, which
 * gets round erasure; the given CacheDao is kept.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.indistock.IndiStockFragment;

import java.util.List;

class IndiStockFragmentListTypeToken extends TypeToken<List<IndiStockFragment>> {
    final CacheDao dao;

    IndiStockFragmentListTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
