/*
 * Carries ArrayList<StockDealInfo> for Gson, and StockDealInfoConverter uses it for the deal
 * array.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockDealInfo;

import java.util.ArrayList;

class StockDealInfoTypeToken extends TypeToken<ArrayList<StockDealInfo>> {

}
