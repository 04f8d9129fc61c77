/*
 * Full quote snapshot for one stock or index, extending StockBase with five numbered price and
 * volume pairs under each of the a and b prefixes. It also carries session prices, capital and
 * valuation figures, and rise, fall and flat counts. Every field is public and starts at zero,
 * false or empty, so an unfilled field reads as 0 rather than null.
 */
package com.caltafen.android.entity.stock;

public class StockDealInfo extends StockBase {

    public float a1_p = 0.0f;
    public float a2_p = 0.0f;
	public float a3_p = 0.0f;
    public float a4_p = 0.0f;
    public float a5_p = 0.0f;
    public long a1_v = 0;
    public long a2_v = 0;
    public long a3_v = 0;
    public long a4_v = 0;
    public long a5_v = 0;
    public float b1_p = 0.0f;
    public float b2_p = 0.0f;
    public float b3_p = 0.0f;
    public float b4_p = 0.0f;
    public float b5_p = 0.0f;
    public long b1_v = 0;
    public long b2_v = 0;
    public long b3_v = 0;
    public long b4_v = 0;
    public long b5_v = 0;
    public long amount = 0;
    public long volume = 0;
    public String pinyin = "";
    /**
     * Unlike the boolean is_ flags below, this one is an int, so code that reads it compares
     * numbers rather than testing true or false.
     */
    public int is_tp = 0; // 退市，停牌
    public boolean is_zxb = false; // 中小板
    public boolean is_cyb = false; // 创业板
    public boolean is_hs300 = false; // 沪深300
    public long totalcapital = 0; // 总 股本
    public long currcapital = 0; // 当前流通股本
    public int date = 0; // 交易日期
	public float pre_close = 0.0f; // 昨收
	public float open = 0.0f; //今开
	public float price = 0.0f; // 当前指数
	public float high = 0.0f; // 最高
	public float low = 0.0f; // 最低
	public float p_change = 0.0f; // 涨跌幅
	public float price_change = 0.0f; // 跌涨价
	public float zf = 0.0f; // 涨幅
	public float bid = 0.0f; // 最高买入价格
	public float ask = 0.0f; // 最低卖出价格
    /**
     * These two are doubles while the other prices are floats, so mixing them in arithmetic widens
     * to double.
     */
    public double totalShare = 0.0; // 总市值
    public double csv = 0; // 流通市值
    public float turnover = 0.0f; //换手率
    public float pe = 0.0f; //市盈率
    public float pb = 0.0f; //市净率
    public long invol = 0; // 内盘
    public long outvol = 0; // 外盘
    public int rise_count = 0; // 涨家数
    public int fall_count = 0; // 跌家数
    public int flat_count = 0; // 平家数
    public int min = 0; // 分钟
}
