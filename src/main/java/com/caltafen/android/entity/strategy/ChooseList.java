/*
 * A choose_date and choose_num string pair, Serializable because the Serializable
 * StrategyDetailBean holds a list of these.
 */
package com.caltafen.android.entity.strategy;

import java.io.Serializable;

public class ChooseList implements Serializable {
	public String choose_date = "";
	public String choose_num = "";
}
