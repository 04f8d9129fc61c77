/*
 * A single entry of MarketInvestorInfo.investor_info_list, not a list: title, description, color,
 * direction, url.
 */
package com.caltafen.android.entity.market;

public class MarketInvestorInfoList {

    public String title = "";
    public String desc = "";
    public String color = "";
    public String direction = "";
    public String url = "";

}
