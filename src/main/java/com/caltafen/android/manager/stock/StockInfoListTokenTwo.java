/*
 * Gson type token capturing ArrayList<StockInfo>, letting Gson build that generic list.
 */
package com.caltafen.android.manager.stock;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

final class StockInfoListTokenTwo extends TypeToken<ArrayList<StockInfo>> {
}
