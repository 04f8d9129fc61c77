/*
 * A Gson type token that resolves to List<IndiStockFragment>, paired with the CacheDao passed in
 * at construction.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.indistock.IndiStockFragment;

import java.util.List;

/**
 * Same captured type as IndiStockFragmentListTypeToken, resolving to List<IndiStockFragment>.
 */
class IndiStockFragmentListSaveTypeToken extends TypeToken<List<IndiStockFragment>> {
    final CacheDao dao;

    /**
     * Keeps the given dao; the captured list type does not depend on it.
     */
    IndiStockFragmentListSaveTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
