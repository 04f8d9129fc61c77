/*
 * HomeBean's jzjd_data: description, color and direction, plus a SubDigest list that stays null
 * until set.
 */
package com.caltafen.android.entity.index;

import java.util.List;

public class SubJZJDBean {

    public String desc = "";
    public String color = "";
    public String direction = "";
    public List<SubDigest> digest;

}
