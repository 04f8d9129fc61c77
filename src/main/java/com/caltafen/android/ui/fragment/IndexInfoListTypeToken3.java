/*
 * Gson TypeToken subclass that captures ArrayList<StockInfo>, so getType() returns the full
 * generic list type for JSON parsing. It also holds the index fragment.
 */
package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

class IndexInfoListTypeToken3 extends TypeToken<ArrayList<StockInfo>> {
    final StockIndexDetailFragment fragment;


    IndexInfoListTypeToken3(StockIndexDetailFragment stockIndexDetailFragment) {
        this.fragment = stockIndexDetailFragment;
    }
}
