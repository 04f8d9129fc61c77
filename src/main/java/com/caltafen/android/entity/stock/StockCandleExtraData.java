package com.caltafen.android.entity.stock;

/**
 * Pairs an int date with its p_change; nothing is validated.
 */
public class StockCandleExtraData {
	public int date = 0;
	public float p_change = 0.0f;

    public StockCandleExtraData(int date, float p_change) {
        super();
        this.date = date;
        this.p_change = p_change;
    }
}
