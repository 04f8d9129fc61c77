/*
 * A recommend_list of strings plus a single color_column string, unlike the integer lists in the
 * stock tool beans.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class StrategyHistoryDetail {
	public List<String> recommend_list = null;
	public String color_column = "";
}
