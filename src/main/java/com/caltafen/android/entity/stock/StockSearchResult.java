/*
 * Search hit for a stock, extending StockBase with int flags and pinyin held in private fields.
 * The copy constructor takes only code and name from the given StockBase, leaving the flags at
 * zero and pinyin null. getIs_zixuan ignores the stored is_zixuan field and asks PortfolioManager
 * on each call, so its answer follows portfolio changes made after the object was built.
 */
package com.caltafen.android.entity.stock;

import com.caltafen.android.manager.stock.PortfolioManager;

public class StockSearchResult extends StockBase {
	private int is_tp;
	private int is_zxb;
	private int is_cyb;
	private int is_hs300;
	private String pinyin;
	private int is_zixuan;

    public StockSearchResult () {
        super();
    }

    public StockSearchResult (StockBase base) {
        super();
        // A null base throws NullPointerException here.
        this.code = base.code;
        this.name = base.name;
    }
	
	public String getCode() {
		return code;
	}

	public int getIs_cyb() {
		return is_cyb;
	}

	public int getIs_hs300() {
		return is_hs300;
	}

	public int getIs_tp() {
		return is_tp;
	}

	public boolean getIs_zixuan() {
		return PortfolioManager.isStockInPortfolio(this.code);
	}

	public int getIs_zxb() {
		return is_zxb;
	}

	public String getName() {
		return name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setIs_cyb(int is_cyb) {
		this.is_cyb = is_cyb;
	}

	public void setIs_hs300(int is_hs300) {
		this.is_hs300 = is_hs300;
	}

	public void setIs_tp(int is_tp) {
		this.is_tp = is_tp;
	}

	public void setIs_zxb(int is_zxb) {
		this.is_zxb = is_zxb;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
}
