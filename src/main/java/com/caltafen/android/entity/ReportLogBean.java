/*
 * Log entry with previous and current url, status and version; all strings start empty.
 */
package com.caltafen.android.entity;

public class ReportLogBean {
    public String id = "";
    public String preUrl = "";
    public String url = "";
    public String status = "";
    public String version = "";
}
