/*
 * A name and type pair with the same two fields as StockStrongHotInfo.
 */
package com.caltafen.android.entity.stocktools;

public class StockStrongIndustry {
    public String name = "";
    public String type = "";
}
