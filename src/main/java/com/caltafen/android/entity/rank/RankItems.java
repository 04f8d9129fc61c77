/*
 * Entry of StockHistoryOnRankInfo.rankItems: close, price ratio, date and a reason list that
 * starts null.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class RankItems {

    public String close = "";
    public String priceRatio = "";
    public String date = "";
    public List<String> reason = null;
}
