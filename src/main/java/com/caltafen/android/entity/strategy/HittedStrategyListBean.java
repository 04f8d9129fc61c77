/*
 * One stock's code, name, date and hit count, together with a HittedStrategyBean list that starts
 * null.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class HittedStrategyListBean {
    public String stock_code = "";
    public String stock_name = "";
    public String date = "";
    public String hit_count = "";
    public List<HittedStrategyBean> strategy_list = null;
}
