/*
 * A strategy summary with id, name, creation time, gold flag, and indicator and stock range lists,
 * each paired with its own count string.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class UserCenterItemBean {
	public String strategy_id = "";
	public String strategy_name = "";
	public List<String> indicators = null;
	public String indicator_cnt = "";
	public List<String> stock_range = null;
	public String stock_range_cnt = "";
	public String ctime = "";
	public String is_gold = "";
}
