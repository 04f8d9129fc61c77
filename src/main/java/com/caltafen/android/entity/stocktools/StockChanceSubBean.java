/*
 * Three string fields, each labeled by its trailing comment, all defaulting to empty.
 */
package com.caltafen.android.entity.stocktools;

public class StockChanceSubBean {
	public String mrq5 = "";//5日动能
	public String ylRate = "";//理想收益率
	public String averange = "";//赔率
}
