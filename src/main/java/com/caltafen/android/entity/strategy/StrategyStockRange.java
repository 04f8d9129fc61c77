/*
 * Two string slots, strFirst and strSecond, both empty by default.
 */
package com.caltafen.android.entity.strategy;

public class StrategyStockRange {
	public String strFirst = "";
	public String strSecond = "";
}
