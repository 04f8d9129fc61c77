package com.caltafen.android.entity.user;

/**
 * Extends UserBriefInfo, so user_id, nickname and mobile come from there.
 */
public class UserInfo extends UserBriefInfo {
    // 已经有的字段
    // user_id

    // 基本信息相关
    public int pwd_set = 0;
    /**
     * Photo fields default to empty strings, not null.
     */
    public String id_photo_front = "";
    public String id_photo_back = "";
    public String id_head_photo = "";
    public String qq_number = "";
    public int auto_lixi = 0;

    /**
     * Amounts use long and counts use int; all default to 0.
     */
    public long total_peizi_amount = 0; // 实际配资 （类似皇钻账户）
    public long total_touzi_amount = 0; // 实际投资 （就是收益从0 初始开始计算的，例如，100块本金，一年全在赚2块钱，360天后，就显示258块）
    public int fans_count = 0; // 粉丝
    public int follow_count = 0; // 关注
    public int topic_count = 0; // 话题
    public int zixuan_count = 0; // 自选
    public String user_name = "";
    public int ctime = 0;
    /* 扩充字段：
    {
      "id_head_photo": 个人头像图片地址
      "id_photo_back": 反面身份证照片地址
      "id_photo_front": 正面身份证照片地址
      "auto_lixi": 是否自动开启复利
      "qq_number": 备注项
      "pwd_set": 是否设置了支付密码
      "total_peizi_amount": 配资总额（即投资配资+ 本金）
      "total_touzi_amount": 投资总额
      "fans_count": 粉丝数
      "follow_count": 关注数
      "topic_count": 话题数
      "zixuan_count": 自选股数
    }
    */
}
