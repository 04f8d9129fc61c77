/*
 * Captures StockMinuteSummary as a Gson TypeToken so getType() can drive deserialization; it also
 * stores the provider it was given.
 */
package com.caltafen.android.manager.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockMinuteSummary;

class FiveDayMinuteSummaryType extends TypeToken<StockMinuteSummary> {
	final StockFiveDayMinuteDataProvider provider;
	FiveDayMinuteSummaryType(StockFiveDayMinuteDataProvider provider){
		this.provider = provider;
	}
}
