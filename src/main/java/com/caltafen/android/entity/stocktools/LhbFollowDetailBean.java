/*
 * Groups a LhbFollowSummaryBean, a yyb_name, the LhbFlowStockBean rows and the LhbTestParamBean
 * filter texts; every reference field starts null.
 */
package com.caltafen.android.entity.stocktools;

import java.util.List;

public class LhbFollowDetailBean {
    public LhbFollowSummaryBean stock_summary = null;
    public String yyb_name = "";
    public List<LhbFlowStockBean> list = null;
    public List<LhbTestParamBean> filters_text = null;
}
