package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.strategy.StrategyListBean;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class StrategyFragmentListType extends TypeToken<List<StrategyListBean>> {
}
