/*
 * Entry within PursueRankChanceBean.lists, holding a name plus profit and average strings.
 */
package com.caltafen.android.entity.rank;

public class PursueRankChanceItem {
    public String name = "";
    //收益率
    public String profit = "";
    //平均持股时间
    public String average = "";

}
