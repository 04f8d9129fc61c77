/*
 * Subclassing TypeToken keeps the generic List<StockKLineDataLite> type, which erasure would
 * otherwise lose, for Gson parsing; the provider is stored.
 */
package com.caltafen.android.manager.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockKLineDataLite;

import java.util.List;

class KLineListType extends TypeToken<List<StockKLineDataLite>> {
	final StockKLineDataProvider provider;
	KLineListType(StockKLineDataProvider provider){
		this.provider = provider;
	}
}
