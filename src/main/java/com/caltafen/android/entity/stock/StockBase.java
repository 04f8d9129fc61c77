/*
 * Base stock identity, a code and a name, that StockDealInfo, StockInfo and StockSearchResult
 * extend. It is Parcelable, so it can travel in an Android Parcel. writeToParcel writes code and
 * name as one two-element string array, and the Parcel constructor reads them back in the same
 * order, so the two must stay in step. A static lookup of index codes lets isIndex tell indices
 * from ordinary stocks by exact code match.
 */
package com.caltafen.android.entity.stock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class StockBase implements Parcelable {
    public static final String STOCK_NAME = "stock_name";
    public static final String STOCK_CODE = "stock_code";
    public static final String STOCK_INDEX = "stock_index";
    public static final int STOCK_FIVE_DAY_MINUTE_CHART_NUM_PER_DAY = 60;
    public static final int STOCK_DEAL_MINUTES = 242;

    // codes of the market indices
    static public Map<String, Integer> stockIndex = new HashMap<String, Integer>();
    static {
        // isIndex checks only the key, so the Integer value 1 plays no part there.
        stockIndex.put("sh000001", Integer.valueOf(1));
        stockIndex.put("sz399001", Integer.valueOf(1));
        stockIndex.put("sz399300", Integer.valueOf(1));
        stockIndex.put("sh000016", Integer.valueOf(1));
        stockIndex.put("sz399006", Integer.valueOf(1));
        stockIndex.put("sz399005", Integer.valueOf(1));
    }
	public String code = "";
	public String name = "";

    public String getStockCode() {
        return this.code;
    }

    public String getStockName() {
        return this.name;
    }

    public StockBase() {
        super();
    }

    public StockBase(Parcel in) {
        super();
        // readStringArray fills an existing array whose length must match what was written, hence
        // the pre-sized array of 2.
        String[] stockBase = new String[2];
        in.readStringArray(stockBase);
        this.code = stockBase[0];
        this.name = stockBase[1];
    }

    public StockBase(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{this.code, this.name});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public StockBase createFromParcel(Parcel in) {
            return new StockBase(in);
        }

        public StockBase[] newArray(int size) {
            return new StockBase[size];
        }
    };

    public boolean isIndex() {
        return stockIndex.containsKey(this.code);
    }
}
