/*
 * Holder record for one stock, whose status int getStatusDesc turns into a Chinese label.
 */
package com.caltafen.android.entity.stock;

public class StockHolderInfo {
    public String code = "";
    public String company = "";
    public int date = 0;
    public int percent = 0;
    public int status = 0; // 0-未变，1-新进，2-增持，3-减持

    public static String getStatusDesc(int statusid) {
        String desc = "";
        switch (statusid) {
            case 0: desc = "未变";break;
            case 1: desc = "新进";break;
            case 2: desc = "增持";break;
            case 3: desc = "减持";break;
            // Any status outside 0 to 3 maps to the unknown label instead of failing.
            default: desc = "未知";break;
        }
        return desc;
    }

}
