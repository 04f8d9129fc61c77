/*
 * Plain record of five string fields, all empty by default.
 */
package com.caltafen.android.entity.stock;

public class StockGdglRelative {
    public String type = "";
    public String control = "";
    public String name = "";
    public String rate = "";
    public String date = "";
}
