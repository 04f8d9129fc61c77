/*
 * Chooses the auto-refresh interval from the current connection type and per-network intervals
 * kept in private SharedPreferences. init must run first: it seeds those intervals once, then
 * fills the shared cachedRefreshTime. getRefreshTimer and openAutoRefresh reload that cache on
 * each call, while getWebRefreshTimer only reads it.
 */
package com.caltafen.android.constant.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltafen.library.utils.NetWorkUtils;

/**
 * 网络连接时的一些数据
 */
public class NetState {

    /**
     * Values are milliseconds: 30,000 here, 60,000 on the next line, then 5,000 and 15,000. 0
     * means no auto-refresh.
     */
    public static final long  REFRESH_TIME_HALF_SEC = 1000 * 30;
    public static final long  REFRESH_TIME_ONE_SEC = 1000 * 60;
    public static final long  REFRESH_TIME_FIVE_SEC = 1000 * 5;
    public static final long  REFRESH_TIME_FIFTEEN_SEC = 1000 * 15;
    public static final long  REFRESH_TIME_NONE = 0;
    public static final String SP_REFRESH_WIFI_TIME = "SP_WIFI_STATUS";
    public static final String SP_REFRESH_MOBILE_TIMER = "SP_MOBILE_STATUS";

    private static long cachedRefreshTime = 0;
    /**
     * 使用前执行init
     */
    public static void init(Context ctx)  {
        SharedPreferences sp = ctx.getSharedPreferences("SP_SETTINGS_NET_STATUS", Context.MODE_PRIVATE);
        // The flag limits seeding to the first run. It sets mobile to 0 (off) and Wi-Fi to 5,000
        // ms, using the same key strings loadRefreshTime reads.
        if (!sp.getBoolean("SP_SETTING_IS_FIRST_SET", false)) {
            try {
                sp.edit().putLong("SP_MOBILE_STATUS", REFRESH_TIME_NONE).apply();
                sp.edit().putLong("SP_WIFI_STATUS", REFRESH_TIME_FIVE_SEC).apply();
                sp.edit().putBoolean("SP_SETTING_IS_FIRST_SET", true).apply();
            } catch (Exception e) {
            }
        }

        loadRefreshTime(ctx);
    }

    private static void loadRefreshTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences("SP_SETTINGS_NET_STATUS", Context.MODE_PRIVATE);
        if (NetWorkUtils.isNetWorkAvaliable(ctx)) {
            if (NetWorkUtils.isWifiConnected(ctx)) {
                cachedRefreshTime = sp.getLong(SP_REFRESH_WIFI_TIME, REFRESH_TIME_FIVE_SEC);
            } else if (NetWorkUtils.isMobileConnected(ctx)) {
                // If the network is up but is neither Wi-Fi nor mobile, the cache keeps its
                // previous value.
                cachedRefreshTime = sp.getLong(SP_REFRESH_MOBILE_TIMER, REFRESH_TIME_NONE);
            }
        } else {
            cachedRefreshTime = REFRESH_TIME_NONE;
        }
    }

    // 使用上次加载的刷新间隔，最小一分钟
    public static long getWebRefreshTimer(Context ctx) {
        // The floor is 60,000 ms. For example, a cached 5,000 or 0 yields 60,000, while 120,000 is
        // returned unchanged.
        if (cachedRefreshTime > REFRESH_TIME_ONE_SEC) {
            return cachedRefreshTime;
        } else {
            return REFRESH_TIME_ONE_SEC;
        }
    }

    public synchronized static long getRefreshTimer(Context ctx) {
        // A null context returns 0 and leaves the cache untouched.
        if (ctx != null) {
            loadRefreshTime(ctx);
            return cachedRefreshTime;
        } else {
            return REFRESH_TIME_NONE;
        }
    }

    public static boolean openAutoRefresh(Context ctx) {
        loadRefreshTime(ctx);
        return (cachedRefreshTime > 0);
    }

}
