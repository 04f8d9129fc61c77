/*
 * One stock row with buy and sell prices and days plus profit_percent, all kept as strings that
 * default to empty.
 */
package com.caltafen.android.entity.stocktools;

public class LhbFlowStockBean {
    public String stock_id = "";
    public String code = "";
    public String name = "";
    public String day = "";
    public String buy_price = "";
    public String buy_day = "";
    public String sell_price = "";
    public String sell_day = "";
    public String profit_percent = "";
}
