/*
 * One minute point: price, average price, volume, amount, bs, date and min.
 */
package com.caltafen.android.entity.stock;

public class StockMinuteSummary {
	public long amount = 0;
	public float average_price = 0.0f;
	public int bs = 0;
	public int date = 0;
	public int min = 0;
	public float price = 0.0f;
	public long volume = 0;
}
