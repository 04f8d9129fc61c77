package com.caltafen.android.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.caltafen.android.entity.stock.StockInfo;

import java.util.ArrayList;

// Gson TypeToken subclass that captures the generic type ArrayList<StockInfo>.
class StockInfoListType extends TypeToken<ArrayList<StockInfo>> {
	/**
	 * TypeToken reads ArrayList<StockInfo> from this class's generic superclass, so that type
	 * argument must stay in place.
	 */
	final HomePortfolioFragment fragment;

	StockInfoListType(HomePortfolioFragment fragment) {
		this.fragment = fragment;
	}
}
