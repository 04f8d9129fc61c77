/*
 * HomeBean's zdt_data, holding two parallel triples of description, color and direction: one for
 * the upper side, one for the downer side.
 */
package com.caltafen.android.entity.index;

public class SubZDTBean {

    public String downer_desc = "";
    public String downer_color = "";
    public String downer_direction = "";
    public String upper_desc = "";
    public String upper_color = "";
    public String upper_direction = "";

}
