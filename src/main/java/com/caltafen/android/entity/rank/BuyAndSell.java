/*
 * One row of Sector's b5 or s5 list: name, buy, sell, rate and profit strings.
 */
package com.caltafen.android.entity.rank;

public class BuyAndSell {

    public String name = "";
    public String buy = "";
    public String sell = "";
    public String rate = "";
    public String profit = "";
}
