package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

// Gson TypeToken subclass that captures the generic type ArrayList<StockInfo>.
class StockInfoListTypeAlt extends TypeToken<ArrayList<StockInfo>> {
	final HomePortfolioFragment fragment;

	StockInfoListTypeAlt(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}
}
