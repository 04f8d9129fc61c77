/*
 * Money-flow figures for one stock and date. Main and retail in and out amounts are longs, each
 * with a float counterpart carrying a P suffix. Four numbered groups, r0 to r3, each hold an in
 * amount and two float values.
 */
package com.caltafen.android.entity.stock;

public class StockMoneyFlow {
    public String code = "";
    public long date = 0;
    public long mainIn = 0;
    public long retailIn = 0;
    public long mainOut = 0;
    public long retailOut = 0;
    public float mainInP = 0.0f;
    public float retailInP = 0.0f;
    public float mainOutP = 0.0f;
    public float retailOutP = 0.0f;
    public long r0_r_in = 0;
    public long r1_r_in = 0;
    public long r2_r_in = 0;
    public long r3_r_in = 0;
    public float r0_p_svs = 0.0f;
    public float r1_p_svs = 0.0f;
    public float r2_p_svs = 0.0f;
    public float r3_p_svs = 0.0f;
    public float r0_p_turnover = 0.0f;
    public float r1_p_turnover = 0.0f;
    public float r2_p_turnover = 0.0f;
    public float r3_p_turnover = 0.0f;
}
