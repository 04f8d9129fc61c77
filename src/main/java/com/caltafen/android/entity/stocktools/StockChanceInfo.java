/*
 * A day and message alongside a list of StockChanceBean entries, which is null until set.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class StockChanceInfo {
    public String day = "";
    public String message = "";
    public List<StockChanceBean> chance_list = null;
}
