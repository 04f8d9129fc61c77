/*
 * Carries List<StockHolderInfo> for Gson, which StockHolderInfoConverter uses to read the
 * stockholder list.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockHolderInfo;

import java.util.List;

class StockHolderInfoTypeToken extends TypeToken<List<StockHolderInfo>> {
}
