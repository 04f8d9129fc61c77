/*
 * Basic user profile fields where gender defaults to -1, with a helper that turns the mobile
 * string into a number.
 */
package com.caltafen.android.entity.user;

public class UserBriefInfo {
    public static final String USER_NICK_NAME = "NICK_NAME";
    public long user_id = 0;
    public int gender = -1; // note: -1 表示未设置性别这个值。本来不想用。但是考虑到就是没有性别的人怎么能允许被设置为男或者女呢
    public String nickname = "";
    public String mobile = "";
    public String desc = "";
    public String avatar = "";

    /**
     * Returns 0 for a null, empty or masked mobile, so "12**34" gives 0; any other text goes to
     * Long.parseLong, which throws NumberFormatException on non-digits.
     */
    public long getMobileLong() {
        if (this.mobile == null || this.mobile.isEmpty() || this.mobile.contains("*")) {
            return 0;
        }

        return Long.parseLong(this.mobile);
    }
}
