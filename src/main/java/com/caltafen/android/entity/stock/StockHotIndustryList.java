package com.caltafen.android.entity.stock;

/**
 * Text counterpart of IndustryInfo: every numeric value arrives as a string and needs parsing
 * before arithmetic.
 */
public class StockHotIndustryList {
	public String name = ""; //行业名称
	public String code = ""; //行业代码
	public String number = ""; //类型=1：涨跌数（1：涨，2：跌，3：平）
	public String count = ""; //股票数
	public String volume = ""; //成交量
	public String amount = ""; //成交金额
	public String trade = ""; // 本行业指数
	public String changeprice = ""; // 和上日比较的价格
	public String changepercent = ""; // 涨跌幅 %
	public String symbol = ""; // 上证指数或深证成指
	public String sname = ""; // 上证综合指数或深证成指
	public String strade = ""; // 上证综合或深证成指的当前价格
	public String schangeprice = ""; // 和前一日的差价
	public String schangepercent = ""; // 涨跌幅 %
}
