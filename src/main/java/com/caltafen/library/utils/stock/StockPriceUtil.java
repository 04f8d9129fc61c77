package com.caltafen.library.utils.stock;

import java.util.Locale;

/** Text of prices, percentages and amounts, and the y range of a minute chart. */
public class StockPriceUtil {

    private static String number(double value, int digits, boolean sign) {
        String text = String.format(Locale.US, "%." + digits + "f", value);
        return sign && value > 0 ? "+" + text : text;
    }

    public static String formatPrice(double price, int digits, boolean sign) {
        return number(price, digits, sign);
    }

    public static String formatPriceWith2Digits(double price, boolean sign) {
        return formatPrice(price, 2, sign);
    }

    /** A fraction as a percentage: 0.0123 gives "1.23%" ("+1.23%" with sign). */
    public static String formatPercent(double fraction, int digits, boolean sign) {
        return number(fraction * 100, digits, sign) + "%";
    }

    public static String formatPercentWith2Digits(double fraction, boolean sign) {
        return formatPercent(fraction, 2, sign);
    }

    /** An amount in 万 (ten thousand) or 亿 (hundred million): 123456789 gives "1.2亿". */
    public static String formatAmount(double amount, int digits, boolean sign) {
        double abs = Math.abs(amount);
        if (abs >= 1e8) {
            return number(amount / 1e8, digits, sign) + "亿";
        } else if (abs >= 1e4) {
            return number(amount / 1e4, digits, sign) + "万";
        }
        return number(amount, digits, sign);
    }

    /**
     * The y range of a minute chart, symmetric round the previous close so that it sits in the
     * middle: {top price, bottom price, top as a fraction of preClose, bottom as a fraction}.
     */
    public static float[] getMinutChartYRange(float preClose, float high, float low) {
        float delta = Math.max(Math.abs(high - preClose), Math.abs(preClose - low));
        if (delta == 0) {
            delta = preClose * 0.01f;
        }
        float fraction = preClose == 0 ? 0 : delta / preClose;
        return new float[]{preClose + delta, preClose - delta, fraction, -fraction};
    }
}
