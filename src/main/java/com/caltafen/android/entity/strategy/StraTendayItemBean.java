/*
 * One date with its times count and a color string, all empty by default.
 */
package com.caltafen.android.entity.strategy;

public class StraTendayItemBean {
	public String date = "";
	public String times = "";
	public String color = "";
}
