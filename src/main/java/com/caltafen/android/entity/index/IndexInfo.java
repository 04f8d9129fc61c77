/*
 * Top of the index tree: hint text, last date and DayList entries that hold StockList items.
 */
package com.caltafen.android.entity.index;

import java.util.List;

public class IndexInfo {

    public String hint_text = "";
    public String last_date = "";
    public List<DayList> recommend_list;
}
