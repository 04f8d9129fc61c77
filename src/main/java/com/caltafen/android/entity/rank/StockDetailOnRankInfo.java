/*
 * Stock detail pairing a HeadData header with TradeData; both fields start null.
 */
package com.caltafen.android.entity.rank;

public class StockDetailOnRankInfo {

    public HeadData headData;
    public TradeData tradeData;

}
