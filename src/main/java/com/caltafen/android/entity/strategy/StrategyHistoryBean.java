/*
 * A date, count and value string triple, all empty by default.
 */
package com.caltafen.android.entity.strategy;

public class StrategyHistoryBean {
    public String date = "";
    public String count = "";
    public String value = "";// 表示大盘涨跌
}
