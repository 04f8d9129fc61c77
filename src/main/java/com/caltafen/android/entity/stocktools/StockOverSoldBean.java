/*
 * A titled table made of stock_list strings, sort_tags strings and integer color_column entries,
 * each list null until set.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class StockOverSoldBean {
    public String title = "";
    public List<String> stock_list = null;
    public List<String> sort_tags = null;
    public List<Integer> color_column = null;
}
