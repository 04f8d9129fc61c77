/*
 * Converts between dp and px with the display density of the context's resources, rounding each
 * result, and reports the screen's width and height in pixels, either from a context's display
 * metrics or, without a context, from the system resources' metrics.
 */
package com.caltafen.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes and dp/px conversion. */
public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // The same rounding runs the other way: 28 px at density 2.75 gives about 10.18 + 0.5,
        // which truncates to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen width in px, from the system resources (no context needed). */
    public static int getwidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getHeight() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
