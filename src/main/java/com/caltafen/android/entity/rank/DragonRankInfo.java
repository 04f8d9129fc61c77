/*
 * Rank page aggregate: date, message, DragonRankListInfo groups, a YYBTop and ChanceList entries;
 * the references start null.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class DragonRankInfo {

    public String date = "";
    public List<DragonRankListInfo> lhb_list;
    public YYBTop yyb_top;
    public List<ChanceList> chance_list;
    public String message = "";

}
