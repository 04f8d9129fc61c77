/*
 * Single entry of DragonRankInfo.chance_list; star is a boxed Float starting at 0.
 */
package com.caltafen.android.entity.rank;

public class ChanceList {
    public String stock_id = "";
    public String code = "";
    public String name = "";
    public Float star = 0f;
}
