/*
 * One titled group of Article entries; the list stays null until assigned.
 */
package com.caltafen.android.entity.readings;

import java.util.List;

public class HomeReadingsList {
	public String title = "";
	public List<Article> list = null;
}
