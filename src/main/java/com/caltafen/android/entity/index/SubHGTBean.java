/*
 * HomeBean's hgt_data: a description with its color and direction strings, empty by default.
 */
package com.caltafen.android.entity.index;

public class SubHGTBean {

    public String desc = "";
    public String color = "";
    public String direction = "";

}
