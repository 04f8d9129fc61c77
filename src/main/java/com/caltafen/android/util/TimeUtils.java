package com.caltafen.android.util;

/** Display forms of compact yyyyMMdd dates. */
public class TimeUtils {

    /** "20240105" gives "2024-01-05"; text of another length is returned as is. */
    public static String formatTimeStr(String date) {
        if (date == null || date.length() != 8) {
            return date;
        }
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
    }

    /** "20240105" gives "01-05" (month and day); text of another length is returned as is. */
    public static String formatTimeStrFour(String date) {
        if (date == null || date.length() != 8) {
            return date;
        }
        return date.substring(4, 6) + "-" + date.substring(6);
    }
}
