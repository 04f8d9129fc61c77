/*
 * DragonRankInfo's yyb_top: a xiwei and its win rate, both as strings.
 */
package com.caltafen.android.entity.rank;

public class YYBTop {
    public String xiwei = "";
    public String win_rate = "";
}
