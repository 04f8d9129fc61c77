/*
 * Plain holder of display settings, with colours kept as strings and font fields as ints, all
 * defaulting to empty or zero.
 */
package com.caltafen.android.entity.readings;

public class ReadingsStyle {
	public String titleBgColor="";
	public String titleTextColor="";
	public String cellBgColor="";
	public int cellTitleFont=0;
	public String cellTitleColor="";
	public String redColor="";
	public String cellTitleReadColor="";
	public String cellTextColor="";
	public int normalFont=0;
	public String sepColor="";
}
