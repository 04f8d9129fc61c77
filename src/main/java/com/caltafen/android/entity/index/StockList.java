/*
 * Stock inside a DayList with its StrategyList entries; titleStatus and bottomStatus are booleans
 * starting false, and date and year_last_day share their names with DayList fields.
 */
package com.caltafen.android.entity.index;

import java.util.List;

public class StockList {

    public String stock_code = "";
    public String stock_name = "";
    public String strategy_num = "";
    public List<StrategyList> strategy_list;
    public boolean titleStatus = false;
    public boolean bottomStatus = false;
    public String date = "";
    public String year_last_day = "";

}
