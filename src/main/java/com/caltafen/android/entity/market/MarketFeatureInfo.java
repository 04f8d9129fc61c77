/*
 * Entry of MarketFragmentInfo.feature_info: title and description with color, direction and a url.
 */
package com.caltafen.android.entity.market;

public class MarketFeatureInfo {

    public String title = "";
    public String desc = "";
    public String color = "";
    public String direction = "";
    public String url = "";

}
