package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockHotIndustryList;

import java.util.ArrayList;

/** Gson type of ReqServerBus's reply list. */
public class StockHotIndustryListType extends TypeToken<ArrayList<StockHotIndustryList>> {
}
