/*
 * Carries the generic type ArrayList<StockInfo> to Gson, which erasure would otherwise hide at
 * runtime.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

class BatchStockInfoTypeToken extends TypeToken<ArrayList<StockInfo>> {
}
