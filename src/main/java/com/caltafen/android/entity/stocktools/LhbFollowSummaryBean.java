/*
 * Summary figures: total count, win rate and profit percent, each held as a string.
 */
package com.caltafen.android.entity.stocktools;

public class LhbFollowSummaryBean {
    public String total_cnt = "";
    public String win_rate = "";
    public String profit_percent = "";
}
