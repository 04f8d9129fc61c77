/*
 * Carries ArrayList<StockSearchResult> for Gson, and StockSearchConverter uses it to parse search
 * results.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockSearchResult;

import java.util.ArrayList;

class StockSearchResultTypeToken extends TypeToken<ArrayList<StockSearchResult>> {
}
