package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.strategy.StrategyHistoryBean;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class StrategyHistoryListType extends TypeToken<List<StrategyHistoryBean>> {
}
