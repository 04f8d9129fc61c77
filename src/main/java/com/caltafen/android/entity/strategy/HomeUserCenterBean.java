/*
 * A user_id string with a UserCenterItemBean list that is null until set.
 */
package com.caltafen.android.entity.strategy;

import java.util.List;

public class HomeUserCenterBean {
    public String user_id = "";
    public List<UserCenterItemBean> strategy_list = null;
}
