/*
 * Quote snapshot extending StockBase, with two public fields and the rest private behind getters
 * and setters. getCode, getName, setCode and setName work on the code and name inherited from
 * StockBase, so they share state with getStockCode and getStockName. Here date is a long, while
 * StockDealInfo keeps it as an int.
 */
package com.caltafen.android.entity.stock;

public class StockInfo extends StockBase {
	public int is_tp = 0; // 退市，停牌
	public float turnover = 0.0f; //换手率

	/**
	 * Unlike the public fields, these have no initialisers: id starts null and every number starts
	 * at zero.
	 */
	private String id;
	private long ctime;
	private long date;
	private float pre_close;
	private float open;
	private float price;
	private float high;
	private float low;
	private float p_change;
	private double totalShare;
	private float price_change;

	public String getCode() {
		return code;
	}

	public long getCtime() {
		return ctime;
	}

	public long getDate() {
		return date;
	}

	public float getHigh() {
		return high;
	}

	public String getId() {
		// Turns a null id into an empty string, so this getter never returns null even after
		// setId(null).
		return id == null ? "" : id;
	}

	public float getLow() {
		return low;
	}

	public String getName() {
		return name;
	}

	public float getOpen() {
		return open;
	}

	public float getP_change() {
		return p_change;
	}

	public float getPre_close() {
		return pre_close;
	}

	public float getPrice() {
		return price;
	}

	public float getPrice_change() {
		return price_change;
	}

	public double getTotalShare() {
		return totalShare;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen(float open) {
		this.open = open;
	}

	public void setP_change(float p_change) {
		this.p_change = p_change;
	}

	public void setPre_close(float pre_close) {
		this.pre_close = pre_close;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setPrice_change(float price_change) {
		this.price_change = price_change;
	}

	public void setTotalShare(double totalShare) {
		this.totalShare = totalShare;
	}
}
