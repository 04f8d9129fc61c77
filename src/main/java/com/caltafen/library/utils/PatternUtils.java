package com.caltafen.library.utils;

import java.util.regex.Pattern;

/** Input patterns. */
public class PatternUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DECIMAL_TWO = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    /** A non-negative number with at most two decimals, e.g. "12", "12.5", "12.05". */
    public static boolean isDecimalWithMaxTwoPoints(String s) {
        return s != null && DECIMAL_TWO.matcher(s).matches();
    }
}
