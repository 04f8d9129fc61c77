/*
 * Header of StockDetailOnRankInfo: stock name, code, day, reason strings and InfoList entries,
 * lists null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class HeadData {

    public String stock_name = "";
    public String code = "";
    public String day = "";
    public List<String> reason;
    public List<InfoList> info_list;
}
