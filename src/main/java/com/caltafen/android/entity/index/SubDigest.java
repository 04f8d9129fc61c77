/*
 * Digest item inside SubJZJDBean: stock code and name, description with its color, and time
 * strings.
 */
package com.caltafen.android.entity.index;

public class SubDigest {

    public String stock_code = "";
    public String desc = "";
    public String desc_color = "";
    public String stock_name = "";
    public String time = "";
    public String time_span = "";
}
