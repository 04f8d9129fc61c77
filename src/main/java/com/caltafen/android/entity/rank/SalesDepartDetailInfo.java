/*
 * Detail aggregate for one xiwei_name: history_info rows, history_stocks rows and a pingce object,
 * all three null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class SalesDepartDetailInfo {

    public String xiwei_name = "";
    public List<SalesDepartDetailHistoryInfo> history_info;
    public List<SalesDepartDetailHistoryStocks> history_stocks;
    public SalesDepartDetailPineCe pingce;
}
