package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockGdglBean;

import java.util.List;

/** Gson type of ReqServerBus's reply list. */
public class StockHolderSearchListType extends TypeToken<List<List<StockGdglBean>>> {
}
