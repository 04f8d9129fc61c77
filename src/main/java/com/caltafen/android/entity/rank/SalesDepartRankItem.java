/*
 * Ranked xiwei entry with win rate, profit percent and total count, all held as strings.
 */
package com.caltafen.android.entity.rank;

public class SalesDepartRankItem {

    public String xiwei = "";
    public String win_rate = "";
    public String profit_percent = "";
    public String total_cnt = "";
}
