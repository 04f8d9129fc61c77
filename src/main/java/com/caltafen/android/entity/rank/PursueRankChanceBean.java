/*
 * Stock name and code with its PursueRankChanceItem list, which stays null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class PursueRankChanceBean {
    //近期交易信号
    public List<PursueRankChanceItem> lists;
    public String name = "";
    //股票代码
    public String code = "";

}
