/*
 * Login result with three string fields behind plain getters and setters; each starts as an empty
 * string, so the getters return non-null unless a setter was passed null.
 */
package com.caltafen.android.entity;

public class LoginResponse {
    private String web_qtstr = "";
    private String uinfo_mobile = "";
    private String user_id = "";

    public String getUinfo_mobile() {
        return uinfo_mobile;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeb_qtstr() {
        return web_qtstr;
    }

    public void setUinfo_mobile(String uinfo_mobile) {
        this.uinfo_mobile = uinfo_mobile;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeb_qtstr(String web_qtstr) {
        this.web_qtstr = web_qtstr;
    }
}
