/*
 * Pairs a long balance with an optional UserInfo.
 */
package com.caltafen.android.entity;

import com.caltafen.android.entity.user.UserInfo;

public class UserCenter {

    public long curr_balance = 0;

    public UserInfo user_info = null;

    public long getBalance() {
        return curr_balance;
    }

    /**
     * Yields 0 instead of throwing when user_info is still null.
     */
    public long getMobile() {
        return user_info == null ? 0 : user_info.getMobileLong();
    }

}
