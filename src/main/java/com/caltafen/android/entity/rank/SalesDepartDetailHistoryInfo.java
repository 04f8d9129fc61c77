/*
 * Per-period history row for SalesDepartDetailInfo: period, times, buy and sell as strings.
 */
package com.caltafen.android.entity.rank;

public class SalesDepartDetailHistoryInfo {
    public String period = "";
    public String times = "";
    public String buy = "";
    public String sell = "";
}
