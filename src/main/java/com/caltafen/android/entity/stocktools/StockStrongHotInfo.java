/*
 * A name and type pair, plus an isTrueData flag that defaults to false.
 */
package com.caltafen.android.entity.stocktools;

public class StockStrongHotInfo {
    public String name = "";
    public String type = "";
    public boolean isTrueData = false;//这个不是给服务器的
}
