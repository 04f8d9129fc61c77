package com.caltafen.android.constant;

/**
 * 短信验证码类型
 */
public class SMSType {
    /**注册*/
    public static final String register = "register";
    /**
     * 找回密码
     */
    public static final String fogetpswd = "fogetpswd";
    /**
     * 绑定手机第一步
     */
    public static final String bind_mobile_s1 = "bind-mobile-s1";
    /**
     * 绑定手机第二步
     */
    public static final String bind_mobile_s2 = "bind-mobile-s2";
    /**
     * 设置提现密码
     */
    public static final String set_draw_pwd = "set-draw-pwd";

}
