/*
 * Upgrade check result: an int upgrade value plus title, text, version and apk strings.
 */
package com.caltafen.android.entity;

public class VersionBean {
    public int upgrade = 0;
    public String upgrade_text = "";
    public String upgrade_title = "";
    public String latest_version = "";
    public String latest_apk = "";

}
