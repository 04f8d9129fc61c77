/*
 * Captures List<StrategyListBean>, the same type as StrategyListBeanListTypeToken, in a separate
 * TypeToken subclass that stores a CacheDao.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.strategy.StrategyListBean;

import java.util.List;

class StrategyListBeanListTypeTokenAlt extends TypeToken<List<StrategyListBean>> {
    final CacheDao dao;

    StrategyListBeanListTypeTokenAlt(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
