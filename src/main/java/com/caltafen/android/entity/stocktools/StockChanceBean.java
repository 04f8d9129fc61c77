/*
 * One stock entry with a float score and star, a Profit object and a detail table held as nested
 * string lists; detail has no initializer, so it starts null.
 */
package com.caltafen.android.entity.stocktools;

import com.caltafen.android.entity.rank.Profit;

import java.util.List;

public class StockChanceBean {
    public String stock_id = "";
    public String day = "";
    public String name = "";
    public float score = 0f;
    public String code = "";
    public float star = 0f;
    public Profit profit = null;
    public List<List<String>> detail;
}
