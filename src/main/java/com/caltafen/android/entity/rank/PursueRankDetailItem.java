/*
 * One record pairing a pursue, a buy and a sale step, each a name with a date string, plus profit.
 */
package com.caltafen.android.entity.rank;

public class PursueRankDetailItem {

    public String pursueName = "";  //追击策略名称
    public String pursueDate = "";  //市值认购日期
    public String buyName = "";     //决策买入策略
    public String buyDate = "";     //买入日期
    public String saleName = "";    //决策卖出策略
    public String saleDate = "";    //卖出日期
    public String profit = "";      //每股收益
}
