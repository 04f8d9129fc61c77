/*
 * Investor block: a duration string and its MarketInvestorInfoList entries, null until set.
 */
package com.caltafen.android.entity.market;

import java.util.List;

public class MarketInvestorInfo {
    public String duration = "";
    public List<MarketInvestorInfoList> investor_info_list;
}
