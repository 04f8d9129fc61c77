package com.caltafen.android.constant;

import com.caltafen.android.entity.VersionBean;
import com.caltafen.library.utils.NumberUtils;

/**
 * Process-wide settings: the running app version, the version config the server sent, and fixed
 * options.
 */
public class GlobalConfig {
    /** The running app's version name, set by QuApplication.onCreate. */
    public static String app_version = "";
    public static boolean progress_dlg_cancelable = true;
    /** Login cookie lifetime in seconds (30 days). */
    public static long cookie_lifetime = 30L * 24 * 3600;
    /** 1: crashes are reported to the server. */
    public static int crash_report = 1;

    /** From /app/config/info: 0 none, 1 forced, 2 optional upgrade. */
    public static int upgrade = 0;
    public static String upgrade_text = "";
    public static String upgrade_title = "";
    public static String latest_apk_url = "";
    public static String latest_android_version = "";

    /** True when the server's latest version is newer than the running one. */
    public static boolean checkNeedUpgrade() {
        return NumberUtils.getAllMajorVersion(latest_android_version) > NumberUtils.getAllMajorVersion(app_version);
    }

    public static void updateVersionConfig(VersionBean bean) {
        upgrade = bean.upgrade;
        upgrade_text = bean.upgrade_text;
        upgrade_title = bean.upgrade_title;
        latest_android_version = bean.latest_version;
        latest_apk_url = bean.latest_apk;
    }
}
