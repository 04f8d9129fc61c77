/*
 * Index quote held in HomeBean's global_market and hs_index lists; price and percent stay strings.
 */
package com.caltafen.android.entity.index;

public class SubExpmaBean {

    public String code = "";
    public String direction = "";
    public String name = "";
    public String percent = "";
    public String price = "";

}
