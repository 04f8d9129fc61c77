/*
 * Plain record of eight string fields, all empty by default, including stock code and name.
 */
package com.caltafen.android.entity.stock;

public class StockGdglBean {
    public String type = "";
    public String name = "";
    public String stock_code = "";
    public String stock_name = "";
    public String stock_id = "";
    public String control = "";
    public String rate = "";
    public String date = "";
}
