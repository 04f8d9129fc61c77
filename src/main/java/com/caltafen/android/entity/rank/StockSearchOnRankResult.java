/*
 * Search hit with name, code, pinyin and exchange strings, each empty by default.
 */
package com.caltafen.android.entity.rank;

public class StockSearchOnRankResult {

    public String name = "";
    public String code = "";
    public String pinyin = "";
    public String exchange = "";
}
