/*
 * Orders pairs of date-key strings and minute-summary lists by the integer value of their keys,
 * ascending. It works through the raw Comparator interface, so callers must pass only such pairs.
 */
package com.caltafen.android.manager.stock;

import android.util.Pair;

import com.caltafen.android.entity.stock.StockMinuteSummary;

import java.util.ArrayList;
import java.util.Comparator;

class MinuteSummaryPairComparator implements Comparator{
	final StockFiveDayMinuteDataProvider provider;
	MinuteSummaryPairComparator(StockFiveDayMinuteDataProvider provider){
		this.provider=  provider;
	}
	public int compareDateKeys(Pair<String, ArrayList<StockMinuteSummary>> e1,
			Pair<String, ArrayList<StockMinuteSummary>> e2) {
		// Keys must parse as ints: a non-numeric key, or one beyond int range, throws
		// NumberFormatException. Comparing "9" with "10" gives -1, while plain string order would
		// put "10" first.
		int k1 = Integer.parseInt(e1.first), k2 = Integer.parseInt(e2.first);
		int ret = k1 < k2 ? -1 : (k1 == k2 ? 0 : 1);
		return ret;
	}
	@Override
	public int compare(Object lhs, Object rhs) {
		// An argument of any other type causes a ClassCastException here.
		return compareDateKeys((Pair<String, ArrayList<StockMinuteSummary>>) lhs,
				(Pair<String, ArrayList<StockMinuteSummary>>) rhs);
	}
}
