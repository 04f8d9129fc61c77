/*
 * Entry of MarketFragmentInfo.zijin_info: title and value description with color, direction and a
 * url.
 */
package com.caltafen.android.entity.market;

public class MarketZiJinInfo {

    public String title = "";
    public String value_desc = "";
    public String color = "";
    public String direction = "";
    public String url = "";

}
