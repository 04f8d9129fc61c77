/*
 * tab strings and Sector entries for StockDetailOnRankInfo, both null until set.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class TradeData {

    public List<String> tab;
    public List<Sector> sector;

}
