/*
 * Plain bar record: open, high, low and close, the ma5, ma10 and ma20 values, p_change, volume and
 * an int date.
 */
package com.caltafen.android.entity.stock;

public class StockKLineDataLite {
	public float close = 0.0f;
	public int date = 0;
	public float high = 0.0f;
	public float low = 0.0f;
	public float ma5 = 0.0f;
	public float ma10 = 0.0f;
	public float ma20 = 0.0f;
	public float open = 0.0f;
	public float p_change = 0.0f;
	public long volume = 0;
}
