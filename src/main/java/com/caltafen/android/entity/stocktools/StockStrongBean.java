/*
 * Same list layout as StockOverSoldBean, but headed by a StockStrongIndustry instead of a title;
 * all fields start null.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class StockStrongBean {
    public StockStrongIndustry industry = null;
    public List<String> stock_list = null;
    public List<String> sort_tags = null;
    public List<Integer> color_column = null;
}
