package com.caltafen.android.entity.user;

/**
 * Both flags are ints defaulting to 0, not booleans.
 */
public class SettingInfo {
    public int invest_month_auto = 0; // 是否自动选择当月为投资月 （未用）
    public int lixi_auto = 0; // 是否自动复投收益
    /* 扩充字段：
    {
      "invest_month_auto": 是否自动选择当月为投资月 （未用）
      "lixi_auto":  是否自动复投收益
    }
    */
}
