/*
 * Stock name and code with sub_title strings and RankItems rows; both lists start null.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class StockHistoryOnRankInfo {

    public String stock_name = "";
    public String stock_code = "";
    public List<String> sub_title;
    public List<RankItems> rankItems;
}
