/*
 * One strategy list row with id, win rate, average profit, recommendation date and count, entry
 * indicators, creation time, indicator count and gold flag; only enter_indicator starts null.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class StrategyListBean {
    public String strategy_id = "";
    public String win_rate = "";
    public String avg_profit = "";
    public String recommend_date = "";
    public String recommend_cnt = "";
    public List<String> enter_indicator = null;
    public String ctime = "";
    public String indicator_cnt = "";
    public String is_gold = "";
}
