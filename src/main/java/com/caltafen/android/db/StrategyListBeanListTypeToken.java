/*
 * Subclassing Gson's TypeToken pins List<StrategyListBean> as a runtime-readable type despite
 * erasure; the constructor stores the given CacheDao.
 */
package com.caltafen.android.db;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.strategy.StrategyListBean;

import java.util.List;

class StrategyListBeanListTypeToken extends TypeToken<List<StrategyListBean>> {
    final CacheDao dao;

    StrategyListBeanListTypeToken(CacheDao dao) {
        super();
        this.dao = dao;
    }
}
