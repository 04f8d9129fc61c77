package com.caltafen.android.entity.stock;

/**
 * These fields have no initializers, so the strings stay null until assigned and the numbers stay
 * zero.
 */
public class IndustryInfo {
	 public String  name;  // 名称   
	 public String  code;  // 代码   
	 public int  number;  // 和上证比较的结果（-1下跌， 1上涨）   
	 public int  count;  // 股票数量   
	 public long  volume; // 成交量   
	 public long  amount; // 成交金额   
	 public float  trade;  // 当前点数或价格   
	 public float  changeprice;  // 涨跌额   
	 public float  changepercent;  // 涨跌幅   
	 public String  symbol;  // 对应的股指代码   
	 public String  sname;  // 对应的股指名称   
	 public float  strade;  // 对应的股指当前点数   
	 public float  schangeprice;  // 对应的股指涨跌额   
	 public float  schangepercent;  // 对应的股指涨跌幅 
}
