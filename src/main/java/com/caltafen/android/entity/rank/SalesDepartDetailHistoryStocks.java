/*
 * One row of SalesDepartDetailInfo.history_stocks: name, code, day, buy, sell, close and
 * zhangdiefu, each an empty-by-default string.
 */
package com.caltafen.android.entity.rank;

public class SalesDepartDetailHistoryStocks {

    public String stock_name = "";
    public String stock_code = "";
    public String day = "";
    public String buy = "";
    public String sell = "";
    public String close = "";
    public String zhangdiefu = "";
}
