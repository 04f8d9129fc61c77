/*
 * Market aggregate of index, zijin and feature lists plus one investor object; every reference
 * starts null, so readers need to check each before use.
 */
package com.caltafen.android.entity.market;

import java.util.List;

public class MarketFragmentInfo {

    public List<MarketIndexInfo> index_info;
    public List<MarketZiJinInfo> zijin_info;
    public MarketInvestorInfo investor_info;
    public List<MarketFeatureInfo> feature_info;

}
