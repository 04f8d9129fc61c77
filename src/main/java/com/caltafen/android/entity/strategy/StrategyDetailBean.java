/*
 * A full strategy record holding identity, indicators, stock ranges, performance figures kept as
 * strings, and a ChooseList history. Because the class is Serializable, the types it holds must be
 * Serializable too, which is why ChooseList implements it; the list fields start null.
 */
package com.caltafen.android.entity.strategy;

import java.io.Serializable;
import java.util.List;

public class StrategyDetailBean implements Serializable {
    public String strategy_id = "";
    public String strategy_name = "";
    public String ctime = "";
    public List<String> indicators = null;
    public List<String> stock_range = null;
    public String total_times = "";
    public String win_rate = "";
    public String avg_profit = "";
    public String avg_drawback = "";
    public String reg_period = "";
    public List<ChooseList> choose_list = null;
    public String favorite = "";
    public String is_gold = "";

}
