/*
 * An enter_id and trigger count with a list of dated StraTendayItemBean entries that starts null.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class StraTendayBean {
	public String enter_id = "";
	public String trigger_times = "";
	public List<StraTendayItemBean> summary = null;
}
