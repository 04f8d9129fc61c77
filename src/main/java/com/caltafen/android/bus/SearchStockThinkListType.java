package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockholdeSearchBean;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class SearchStockThinkListType extends TypeToken<List<StockholdeSearchBean>> {
}
