/*
 * Three result groups as strings: buy and sell each have text, price and time, while profit has
 * text and percent.
 */
package com.caltafen.android.entity.rank;

public class Profit {

    public String buy_text = "";
    public String buy_price = "";
    public String buy_time = "";
    public String sell_text = "";
    public String sell_price = "";
    public String sell_time = "";
    public String profit_text = "";
    public String profit_percent = "";
}
