/*
 * Single name, key and value triple used in HeadData.info_list, not itself a list.
 */
package com.caltafen.android.entity.rank;

public class InfoList {

    public String name = "";
    public String key = "";
    public String value = "";
}
