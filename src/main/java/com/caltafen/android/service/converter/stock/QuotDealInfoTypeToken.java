/*
 * Carries ArrayList<StockDealInfo> for Gson, and StockQuotConverter uses it to parse the index
 * list.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.ArrayList;

class QuotDealInfoTypeToken extends TypeToken<ArrayList<StockDealInfo>> {

}
