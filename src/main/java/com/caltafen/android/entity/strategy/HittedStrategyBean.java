/*
 * One strategy's id, creation time, win rate, average profit, indicator count and indicator names,
 * all strings or string lists.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class HittedStrategyBean {
    public String strategy_id = "";
    public String ctime = "";
    public String win_rate = "";
    public String avg_profit = "";
    public String indicator_cnt = "";
    public List<String> indicators = null;
}
