/*
 * Pairs a StockDealInfo snapshot with its StockMinuteSummary list; both start null.
 */
package com.caltafen.android.entity.stock;

import java.util.List;

public class StockMinuteInfo {
	public StockDealInfo stock_info = null;
	public List<StockMinuteSummary> stock_min = null;
	public int istradingday = 0; //是否为交易日，1-是，0-否
	public long updtime = 0;
}
