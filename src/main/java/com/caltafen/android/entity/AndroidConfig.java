/*
 * Config holder: latest_version starts null, the other strings start empty, and the ints start at
 * 0 except progress_dlg_cancelable at 1.
 */
package com.caltafen.android.entity;

public class AndroidConfig {
    public String latest_version;
    public int crash_report = 0;
    public String latest_apk = "";
    public int progress_dlg_cancelable = 1;
    public int enable_scale_array = 0;
    public String apk_release_notes = "";
}
