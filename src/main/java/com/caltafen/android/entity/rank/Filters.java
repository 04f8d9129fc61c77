/*
 * Filter option for SalesDepartRankBean, made of a text, an int value and a key.
 */
package com.caltafen.android.entity.rank;

public class Filters {
    public String text = "";
    public int value = 0;
    public String key = "";
}
