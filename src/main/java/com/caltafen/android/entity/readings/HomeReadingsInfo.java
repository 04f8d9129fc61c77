/*
 * Groups titled article lists with style and message; list starts null.
 */
package com.caltafen.android.entity.readings;

import java.util.List;

public class HomeReadingsInfo {
	public String style = "";
	public int updNum = 0;
	public String message = "";
	public List<HomeReadingsList> list = null;
}
