package com.caltafen.library.utils;

/** String checks. */
public class StrUtils {
    /** True for null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
