/*
 * A strategy's id, name, gold flag, favorite flag and date, with its indicators, stock ranges and
 * StockList entries; all three lists start null.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class StockReportBean {
    public String strategy_id = "";
    public String strategy_name = "";
    public String is_gold = "";
    public List<String> indicators = null;
    public List<String> stock_range = null;
    public List<StockList> stock_list = null;
    public String favorite = "";
    public String date = "";
}
