/*
 * Carries HashMap<String, ArrayList<StockDealInfo>> for Gson, so StockQuotConverter can parse each
 * named ranking into its own list.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.ArrayList;
import java.util.HashMap;

class RankDealMapTypeToken extends TypeToken<HashMap<String, ArrayList<StockDealInfo>>> {
}
