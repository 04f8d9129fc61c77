/*
 * Index entry with support, current and pressure values as strings, plus a url.
 */
package com.caltafen.android.entity.market;

public class MarketIndexInfo {

    public String support = "";
    public String current = "";
    public String pressure = "";
    public String url = "";

}
