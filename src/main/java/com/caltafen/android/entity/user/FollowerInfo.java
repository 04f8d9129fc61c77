package com.caltafen.android.entity.user;

public class FollowerInfo extends UserBriefInfo {
	/**
	 * Inherits the user fields from UserBriefInfo; ftime defaults to 0.
	 */
	public int ftime = 0;

    /* 扩充内容：
    {
      "ftime": 关注时间,
      "user_id": 用户ID
    }
	*/
}
