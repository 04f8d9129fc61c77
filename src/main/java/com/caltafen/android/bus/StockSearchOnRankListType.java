package com.caltafen.android.bus;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;

import java.util.ArrayList;

/** Gson type of ReqServerBus's reply list. */
public class StockSearchOnRankListType extends TypeToken<ArrayList<StockSearchOnRankResult>> {
}
