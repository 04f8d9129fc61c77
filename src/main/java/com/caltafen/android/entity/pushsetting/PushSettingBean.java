/*
 * Push setting entry made of an id, a description and a status, the status held as a string.
 */
package com.caltafen.android.entity.pushsetting;

public class PushSettingBean {

    public String setting_id = "";
    public String desc = "";
    public String status = "";

}
