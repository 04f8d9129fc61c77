/*
 * Carries ArrayList<StockInfo> as a full generic type for Gson, and StockPortfolioConverter uses
 * it for the stock list.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

class PortfolioStockInfoTypeToken extends TypeToken<ArrayList<StockInfo>> {

}
