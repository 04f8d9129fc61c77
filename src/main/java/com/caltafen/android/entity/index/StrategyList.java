/*
 * Per-strategy figures for a StockList: id, win rate and average profit, kept as strings.
 */
package com.caltafen.android.entity.index;

public class StrategyList {

    public String strategy_id = "";
    public String win_rate = "";
    public String avg_profit = "";

}
