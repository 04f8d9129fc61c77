/*
 * Element of TradeData.sector: a TradeInfo summary plus b5 and s5 BuyAndSell lists.
 */
package com.caltafen.android.entity.rank;

import java.util.List;

public class Sector {

    public TradeInfo trade_info;
    public List<BuyAndSell> b5;
    public List<BuyAndSell> s5;
}
