/*
 * Carries the generic type ArrayList<IndustryInfo> for Gson, which lets StockQuotConverter read
 * the hot industry array.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.IndustryInfo;

import java.util.ArrayList;

class IndustryInfoTypeToken extends TypeToken<ArrayList<IndustryInfo>> {

}
