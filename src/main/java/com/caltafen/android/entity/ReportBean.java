/*
 * Report record of string fields, each starting empty except domain, which defaults to a fixed
 * host name.
 */
package com.caltafen.android.entity;

public class ReportBean {
    public String uuid = "";
    public String sid = "";  //SessionID
    public String chid = "";
    public String domain = "app.stockapp.example";
    public String url = "";
    public String refer = "";//上一访问页
    public String sc = "";//移动设备信息
    public String elog = "";//自定义数据
}
