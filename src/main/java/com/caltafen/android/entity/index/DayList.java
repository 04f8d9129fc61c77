/*
 * One date's entry in IndexInfo.recommend_list, carrying StockList items and a year_last_day
 * string.
 */
package com.caltafen.android.entity.index;

import java.util.List;

public class DayList {

    public String date = "";
    public List<StockList> stock_list;
    public String year_last_day = "";

}
