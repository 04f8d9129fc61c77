/*
 * Summary held by a Sector; type starts at -1 rather than 0, and diff, buy and sell are strings.
 */
package com.caltafen.android.entity.rank;

public class TradeInfo {

    public int type = -1;
    public String diff = "";
    public String buy = "";
    public String sell = "";
}
